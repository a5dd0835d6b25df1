/*
 * Shows authorization records in a paged list and lets the user cancel an authorization or delete
 * a record through a confirm dialog. With type 0 the cancel button is shown and the user's
 * nickname is filled in; with any other type the button is hidden and the authorizer's nickname is
 * used. A click and a long press each store their record in the adapter-wide authorizeVo and set
 * its cancel flag to true or false. onDefiniteListener then passes that record to OnDeleteListener
 * when the dialog answers "确定". Only the record from the most recent click or long press is
 * passed.
 */
package com.dalnevik.dancy.adapter.authorize;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.TimeUtils;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.adapter.base.PageAdapter;
import com.dalnevik.dancy.bean.authorize.AuthorizeVo;
import com.dalnevik.dancy.databinding.ItemAuthorizeRecordBinding;
import com.dalnevik.dancy.interfaces.OnDefiniteListener;
import com.dalnevik.dancy.interfaces.OnDeleteListener;
import com.dalnevik.dancy.request.base.BeanListRequest;
import com.dalnevik.dancy.weight.dialog.ErrorDialog;

/**
 * ClassName：AuthorizeRecordAdapter
 * Describe：授权记录
 */
public class AuthorizeRecordAdapter extends PageAdapter<AuthorizeVo, BeanListRequest, AuthorizeRecordAdapter.Holder> {
    /**
     * 0 shows records the user granted to others, with a cancel button; any other value shows
     * records granted to the user.
     */
    private int type = 0;
    /**
     * Holds the record picked by the latest click or long press, so the dialog callback knows
     * which record to report.
     */
    private AuthorizeVo authorizeVo;
    private OnDeleteListener onDeleteListener;
    private OnDefiniteListener onDefiniteListener = new OnDefiniteListener() {
        @Override
        public void onOnDefinite(String content) {
            // Any dialog result other than the confirm text is ignored, and the record keeps the
            // cancel flag that was set.
            if (TextUtils.equals(content, "确定")) {
                onDeleteListener.onDelete(authorizeVo);
            }
        }
    };



    public AuthorizeRecordAdapter(SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView,
                                  BeanListRequest pageLoader, int type, OnDeleteListener onDeleteListener) {
        super(swipeRefresh, recyclerView, pageLoader);
        this.onDeleteListener = onDeleteListener;
        this.type = type;
    }

    @Override
    protected void initHolder(Holder holder, AuthorizeVo authorizeVo, int position) {
        holder.setContent(authorizeVo);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_authorize_record;
    }

    class Holder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
        private int format;
        private ItemAuthorizeRecordBinding recordBinding;

        public Holder(View itemView) {
            super(itemView);
            recordBinding = DataBindingUtil.bind(itemView);
            recordBinding.setClick(this);
            recordBinding.authorizeRecordView.setOnLongClickListener(this);
            // The type is fixed for the adapter's life, so visibility and format are set once per
            // holder.
            recordBinding.btnCancelAuthorize.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
            format = type == 0 ? R.string.authorize_user : R.string.user_authorize;
        }

        public void setContent(AuthorizeVo authorizeVo) {
            ImageShowUtils.getInstance().loadCirclePicture(authorizeVo.getFragrance().getAvator(),
                    recordBinding.deviceAvatar, R.mipmap.ic_logo);
            recordBinding.setAuthorize(authorizeVo);
            // The row's tag carries the record, so onLongClick can read it back from the view it
            // receives.
            recordBinding.authorizeRecordView.setTag(authorizeVo);
            recordBinding.setName(authorizeVo.getFragrance().getNickname());
            recordBinding.authorizeAccount.setText(AppUtils.format(mContext, format,
                    type == 0 ? authorizeVo.getUserNickname() : authorizeVo.getAuthorizerNickname()));
            // Length of validity in milliseconds, from the authorization time to the effective
            // (end) time.
            long expirationTime = authorizeVo.getEffectiveTime() - authorizeVo.getAuthorizationTime();
            // 31536000000 ms is 365 days, so a span of 3153600000000 ms or more (100 such years)
            // shows the "forever" text instead of a date.
            if (expirationTime / 31536000000L >= 100) {//有效期大于100年显示永久有效
                recordBinding.setTime(AppUtils.getString(mContext, R.string.forever));
            } else {
                recordBinding.setTime(TimeUtils.formatDate("yyyy-MM-dd", authorizeVo.getEffectiveTime()));
            }
        }

        @Override
        public void onClick(View v) {
            authorizeVo = (AuthorizeVo) v.getTag();
            // The flag marks this as a cancel request rather than a record deletion. The same
            // listener and callback handle both.
            authorizeVo.setCancel(true);//取消授权
            ErrorDialog.showCancelDialog(mContext, AppUtils.getString(mContext, R.string.cancel_authorize_prompt), onDefiniteListener);
        }

        @Override
        public boolean onLongClick(View v) {
            authorizeVo = (AuthorizeVo) v.getTag();
            authorizeVo.setCancel(false);//删除记录
            ErrorDialog.showCancelDialog(mContext, AppUtils.getString(mContext, R.string.delete_record), onDefiniteListener);
            // Returning false leaves the long press unconsumed, so a click listener on the same
            // view may also fire on release.
            return false;
        }
    }

}
