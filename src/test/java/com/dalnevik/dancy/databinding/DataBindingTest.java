/*
 * Checks that the generated binding for the login layout holds the same view objects that
 * findViewById returns, and that DataBindingUtil.bind on its root gives back that same binding. It
 * then checks that a region and a click listener set on the binding reach the views. The area text
 * stays empty until the main looper runs, so the bound value is applied on a later pass and not
 * inside setRegion.
 */
package com.dalnevik.dancy.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.account.RegionVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** frament_login inflated through DataBindingUtil as BaseFrament does it, then bound on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    @Test
    public void loginLayoutMapsViewsAndShowsRegion() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        // attachToRoot is false, so the parent only supplies layout params and the root is not
        // added to it.
        FramentLoginBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.frament_login, new FrameLayout(activity), false);
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.text_area), binding.textArea);
        assertSame(root.findViewById(R.id.login_one), binding.loginOne);
        assertSame(root.findViewById(R.id.edit_account), binding.editAccount);
        assertSame(root.findViewById(R.id.check_agreement), binding.checkAgreement);
        assertSame(binding, DataBindingUtil.bind(root));

        // A one-element array, because a lambda can only capture effectively final locals.
        boolean[] clicked = {false};
        // The flag is set only when the clicked view's id is btn_login, so a click on any other
        // view leaves it false.
        binding.setClick(v -> clicked[0] = v.getId() == R.id.btn_login);
        binding.setRegion(new RegionVo("中国", "China", "86"));
        assertEquals("", binding.textArea.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The region's code "86" is shown with a plus sign, as "+86".
        assertEquals("+86", binding.textArea.getText().toString());
        binding.btnLogin.performClick();
        assertTrue(clicked[0]);
    }
}
