package com.dalnevik.dancy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.config.Constant;

/**
 * Singleton around Google Sign-In that reports the ID token, photo URL and display name through a
 * single listener.
 */
public class GoogleLoginUtils {

    private static GoogleLoginUtils instance;
    private GoogleSignInClient mGoogleSignInClient;
    public Context context;
    private OnGoogleLoginListener onGoogleLoginListner;

    public static GoogleLoginUtils getInstance() {
        if (instance == null) {
            instance = new GoogleLoginUtils();
        }
        return instance;
    }

    /**
     * Must be called before login(). Context and listener are replaced on every call, but the
     * client is built only once, from the first context. The ID token needs the server client id
     * string.
     */
    public void init(Context context, OnGoogleLoginListener listener) {
        this.context = context;
        this.onGoogleLoginListner = listener;
        if (mGoogleSignInClient == null) {
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(context.getString(R.string.server_client_id))
                    .requestEmail()
                    .build();
            // Build a GoogleSignInClient with the options specified by gso.
            mGoogleSignInClient = GoogleSignIn.getClient(context, gso);
        }
    }

    /**
     * An account that is already signed in, with an ID token that has not expired, is reported
     * immediately, without any UI. Otherwise the sign-in screen starts with request code
     * GOOGLE_LOGIN_CODE for a fresh token, so the context must be an Activity and the returned
     * task must be passed to handleSignInResult.
     */
    public void login() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account == null || account.isExpired()) {
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            ((Activity) context).startActivityForResult(signInIntent, Constant.GOOGLE_LOGIN_CODE);
        } else {
            // A missing photo URL is reported as "".
            onGoogleLoginListner.onGoogleLogin(account.getIdToken(), account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "", account.getDisplayName());
        }
    }

    /**
     * On failure the listener receives three empty strings, so an empty token is the failure
     * signal.
     */
    public void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            onGoogleLoginListner.onGoogleLogin(account.getIdToken(), account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "", account.getDisplayName());
        } catch (ApiException e) {
            e.printStackTrace();
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            onGoogleLoginListner.onGoogleLogin("", "", "");
        }
    }

    public interface OnGoogleLoginListener {
        void onGoogleLogin(String access_token, String headImage, String name);
    }

}
