/*
 * Two-field read-only result: a UserVo, or, when that is null, a code string to carry forward.
 */
package com.dalnevik.dancy.bean.account;

import com.dalnevik.dancy.bean.user.UserVo;

/**
 * 第三方登录结果: loginVO 为空表示第三方账号未绑定, 此时 code 用于注册或绑定
 */
public class TripartiteVo {

    private UserVo loginVO;
    private String code;

    public UserVo getLoginVO() {
        return loginVO;
    }

    public String getCode() {
        return code;
    }
}
