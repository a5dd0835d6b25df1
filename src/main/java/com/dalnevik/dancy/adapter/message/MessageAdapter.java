/*
 * Turns pushed notification records into message-list rows. initHolder hands each item and its
 * position to Holder.setContent, which fills the row in a fixed order: the optional day header,
 * the HH:mm time, the detail text and picture parsed from the JSON payload, then a title picked
 * from the push type. Because rows are recycled, each step either resets its view or always writes
 * a value, so nothing from an earlier item stays on screen.
 */
package com.dalnevik.dancy.adapter.message;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.vallato.frame.image.ImageShowUtils;
import com.vallato.frame.pull.adapter.BaseHolderAdapter;
import com.vallato.frame.pull.holder.BaseViewHolder;
import com.vallato.frame.utils.AppUtils;
import com.vallato.frame.utils.DensityUtil;
import com.vallato.frame.utils.TimeUtils;
import com.google.gson.Gson;
import com.dalnevik.dancy.R;
import com.dalnevik.dancy.bean.jpush.Jpush;
import com.dalnevik.dancy.bean.notice.SystemVo;
import com.dalnevik.dancy.bean.notice.WarningVo;
import com.dalnevik.dancy.databinding.ItemMessageBinding;

public class MessageAdapter extends BaseHolderAdapter<Jpush, MessageAdapter.Holder> {

    @Override
    protected void initHolder(Holder holder, Jpush jpush, int position) {
        holder.setContent(position, jpush);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_message;
    }

    class Holder extends BaseViewHolder {
        private ItemMessageBinding messageBinding;
        /**
         * One span is created per holder and attached again on every header it formats, so each
         * row sizes its header text the same way.
         */
        private AbsoluteSizeSpan sizeSpan;
        private String imageUrl;

        public Holder(View itemView) {
            super(itemView);
            messageBinding = DataBindingUtil.bind(itemView);
            sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, "16dip"));
        }

        public void setContent(int position, Jpush jpush) {
            // The header is hidden first because a recycled row may still show the header of its
            // previous item. In the check below, position == 0 short-circuits before
            // dataList.get(position - 1), so the first item never reads index -1.
            messageBinding.messageDate.setVisibility(View.GONE);
            // Show the date header only for the first message of each day
            if (position == 0 || !TimeUtils.isTheSameDay(jpush.getPushTime(), dataList.get(position - 1).getPushTime())) {
                initMonth(jpush.getPushTime());
            }
            messageBinding.messageTime.setText(TimeUtils.formatDate("HH:mm", jpush.getPushTime()));
            initData(jpush);
            initName(jpush.getPushType());
        }

        private void initMonth(long postTime) {
            messageBinding.messageDate.setVisibility(View.VISIBLE);
            // The formatted day and month are joined to the localized suffix. The span starts at
            // index 2, so the first two characters (the two-digit "dd" day) keep the default size,
            // and everything after them (month plus suffix) is drawn at 16dip.
            SpannableString spannableString = new SpannableString(TimeUtils.formatDate("ddM", postTime) + AppUtils.getString(mContext, R.string.day_month));
            spannableString.setSpan(sizeSpan, 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            messageBinding.messageDate.setText(spannableString);
        }

        private void initData(Jpush jpush) {
            // Content starts empty so that a type other than the three handled below shows a blank
            // detail line rather than stale text.
            String content = "";
            // Only system messages carry a picture; a recycled row must not keep the last one's.
            imageUrl = null;
            // "ctrl" and "notify" share the SystemVo payload shape, which carries both text and a
            // picture. "warning" payloads are read as WarningVo, and only the alarm name is shown.
            if (TextUtils.equals(jpush.getType(), "ctrl") || TextUtils.equals(jpush.getType(), "notify")) {
                SystemVo systemVo = new Gson().fromJson(jpush.getJpushData(), SystemVo.class);
                content = systemVo.getMessage();
                imageUrl = systemVo.getImageUrl();
            } else if (TextUtils.equals(jpush.getType(), "warning")) {
                WarningVo warningVo = new Gson().fromJson(jpush.getJpushData(), WarningVo.class);
                content = warningVo.getAlarmName();
            }
            messageBinding.tvDetail.setText(content);
            // Called on every bind, with null when the message has no picture, so the icon view is
            // always updated for the current item.
            ImageShowUtils.getInstance().loadPicture(imageUrl, messageBinding.messageIvIcon);
        }

        /**
         * Picks the title resource for a known push type. TextUtils.equals accepts null, so a null
         * or unknown type falls through and clears the title to an empty string.
         */
        private void initName(String type) {
            String name = "";
            if (TextUtils.equals(type, "timer")) {
                name = AppUtils.getString(mContext, R.string.timer);
            } else if (TextUtils.equals(type, "open")) {
                name = AppUtils.getString(mContext, R.string.open);
            } else if (TextUtils.equals(type, "thickness")) {
                name = AppUtils.getString(mContext, R.string.concentration);
            } else if (TextUtils.equals(type, "close")) {
                name = AppUtils.getString(mContext, R.string.close);
            } else if (TextUtils.equals(type, "auth")) {
                name = AppUtils.getString(mContext, R.string.authorize);
            } else if (TextUtils.equals(type, "disconnected")) {
                name = AppUtils.getString(mContext, R.string.disconnected);
            } else if (TextUtils.equals(type, "lowLiquid")) {
                name = AppUtils.getString(mContext, R.string.low_liquid);
            } else if (TextUtils.equals(type, "staff")) {
                name = AppUtils.getString(mContext, R.string.employee_account);
            }
            messageBinding.tvTitle.setText(name);
        }
    }
}
