/*
 * Holds the server's relative endpoint paths and chooses base hosts by region. getDomain and
 * getIot read CountryUtils: for CN they return fixed hosts. Otherwise they use the server-supplied
 * DomainVo, falling back to fixed EN hosts when it is missing or empty. getDownload shows how the
 * pieces combine: base URL plus relative path.
 */
package com.dalnevik.dancy.app;

import android.text.TextUtils;

import com.dalnevik.dancy.bean.account.DomainVo;
import com.dalnevik.dancy.utils.CountryUtils;

public class ServiceApi {
    /**
     * Both fallback bases end with "/" so relative paths below can be appended directly.
     */
    private static final String FORMAL_CN_DOMAIN = "http://api-cn.example/";

    private static final String FORMAL_EN_DOMAIN = "http://api-en.example/";

    public static final String API_LOGIN = "login.do";//登录
    public static final String API_CODE = "code.do";//验证码
    public static final String API_BINDING = "binding.do";//提交绑定手机号或邮箱
    public static final String API_SIGNUP = "signup.do";//注册
    public static final String API_RESET = "reset.do";//重置密码
    public static final String API_WXLOGIN = "wxLogin.do";//微信登录
    public static final String API_QQ_LOGIN = "qqLogin.do";//QQ登录
    public static final String API_FACEBOOK_LOGIN = "facebookLogin.do";//Facebook登录
    public static final String API_GOOGLE_LOGIN = "/googleLogin.do";//Google登录
    public static final String API_DOMAIN = "domain.do";//服务器地址和方案配置查询
    public static final String API_DOWNLOAD = "download.html";//获取下载地址

    public static final String API_USER_PASSWD = "user/passwd.do";//修改密码
    public static final String API_USER_NICKNAME = "user/nickname.do";//修改昵称
    public static final String API_USER_AVATAR = "user/avatar.do";//修改头像
    public static final String API_USER_USERINFO = "user/getUserInfo.do";//获取用户详情
    public static final String API_USER_JGBIND = "user/JGbind.do";//绑定极光推送设备注册号
    public static final String API_USER_JGUNBIND = "user/JGunbind.do";//解除绑定极光推送设备注册号
    public static final String API_USER_VERSION_GET = "/app/version/getVersion.do";  //获取最新版本
    public static final String API_USER_BIND_MOBILE = "user/bindMobile.do";  //绑定手机号
    public static final String API_USER_BIND_MAIL = "user/bindMail.do";  //绑定邮箱

    public static final String API_FRAGRANCE_OPEN_FRAGRANCE = "fragrance/openFragrance.do";//开启设备
    public static final String API_FRAGRANCE_CLOSE_FRAGRANCE = "fragrance/closeFragrance.do";//关闭设备
    public static final String API_FRAGRANCE_LIST_TYPE = "fragrance/listType.do"; //获取香精类浓度
    public static final String API_FRAGRANCE_MODIFY_TYPE = "fragrance/modifyType.do";//修改香精类型
    public static final String API_FRAGRANCE_NICKNAME = "fragrance/modifyFragranceNickname.do";//修改香精机别名
    public static final String API_FRAGRANCE_AVATAR = "fragrance/avator.do";//设置模式图标
    public static final String API_FRAGRANCE_RESET_AVATAR = "fragrance/resetAvatar.do";//重置模式图标
    public static final String API_FRAGRANCE_GET = "fragrance/getFragrance.do";//获取香精机信息
    /**
     * Despite the constant name, this path sits at the root, not under "fragrance/".
     */
    public static final String API_FRAGRANCE_CHECK = "checkLogin.do";//验证机器码
    public static final String API_FRAGRANCE_SMART_CONFIG = "fragrance/smartconfig.do";//smartConfig配网
    public static final String API_FRAGRANCE_SEARCH = "fragrance/search.do";//搜索周围设备配网
    public static final String API_FRAGRANCE_REMOVE_DEVICE = "fragrance/removeDevice.do";//删除设备
    public static final String API_FRAGRANCE_RESET_LIQUID_LEVEL = "fragrance/resetLiquidLevel.do";//重置缺香报警
    /**
     * These two Bluetooth paths live under "market/" rather than "fragrance/".
     */
    public static final String API_FRAGRANCE_BLUETOOTHCONFIG = "market/blueToothConfig.do";//获取蓝牙信息
    public static final String API_FRAGRANCE_BLUETOOTHAUTHORIZATIONCODEGET = "market/getBlueToothAuthorizationCode.do";//获取蓝牙授权码
    public static final String API_FRAGRANCE_MODIFYFRAGRANCENICKNAMEANDTYPE = "fragrance/modifyFragranceNicknameAndType.do";//修改昵称等详细信息
    public static final String API_FRAGRANCE_MODIFYOIL = "fragrance/modifyOil.do";//修改香精类型名称

    public static final String API_VERSION_SCAN_CODE = "app/version/scanCode.do";//获取二维码图片

    public static final String API_TIMER_TIMER = "timer/timer.do";//添加定时任务
    public static final String API_TIMER_TIMER_LIST = "timer/timerList.do";//定时任务列表
    public static final String API_TIMER_DEL_TIMER = "timer/delTimer.do";//删除定时任务
    public static final String API_TIMER_UPDATE_TIMER = "timer/updateTimer.do";//更新定时任务

    public static final String API_AUTH_AUTO = "auth/auto.do";//产生授权码
    public static final String API_AUTH_MY_AUTHO = "auth/myAuth.do";//获取授权列表
    public static final String API_AUTH_DELETE_AUTO = "auth/deleteAuto.do";//删除授权码
    public static final String API_AUTH_DELETE_BYAUID = "auth/deleteByAuid.do";//删除授权用户
    public static final String API_AUTH_DEL_AUTH_TOME = "auth/delAuthToMe.do";//删除接收测授权用户
    public static final String API_AUTH_DEL_MYAUTH = "auth/delMyAuth.do";//删除我的授权用户 自己删除
    public static final String API_AUTH_TO_ME = "auth/authToMe.do";//获取接收的授权列表

    public static final String API_STAFF_GET = "staff/getStaff.do";//获取员工账号
    public static final String API_STAFF_ADD_STAFF = "staff/addStaff.do";//添加员工号
    public static final String API_STAFF_DELETE_STAFF = "staff/deleteStaff.do";//删除员工号

    public static final String API_TRANSFER_TOOTHERS = "transfer/transferToOthers.do";//发起转让申请
    public static final String API_TRANSFER_TRANFER_ME_RECORD = "transfer/tranferToMeRecord.do";//转让申请记录(接收)
    public static final String API_TRANSFER_DELETE = "transfer/delete.do";//根据转让单刪除转让单记录
    public static final String API_DELETE_TRANS_TOME = "transfer/deleteTransToMe.do";//删除接收的设备
    public static final String API_TRANSFER_TRANFER_RECORD = "transfer/getMyTranferRecord.do";//获取转让申请记录(转让申请)
    public static final String API_DELETE_TRANSFER_TOOTHERS = "transfer/deleteTransferToOthers.do";//转让者删除转让单

    public static final String API_GROUP_MOVE_DEVICE = "group/moveDevice.do";//移动设备
    public static final String API_GROUP_ADD_DEVICE = "group/groupAddDevice.do";//移动设备添加分组设备
    public static final String API_GROUP_FRAGRANCES = "group/groupFragrances.do";//获取分组设备列表
    /**
     * The path already ends with the query key, so the group id is appended straight after it. For
     * example, adding 12 gives "group/setGroupTimer.do?gid=12".
     */
    public static final String API_GROUP_SET_GROUP_TIMER = "group/setGroupTimer.do?gid=";//设定设备分组定时任务
    public static final String API_GROUP_REMOVE_DEVICE = "group/groupRemoveDevice.do";//从分组里踢出设备
    public static final String API_GROUP_REMAININGFRAGRANCES = "group/remainingFragrances.do";//创建或编辑分组设备剩余设备列表
    public static final String API_GROUP_CLOSE_FRAGRANCE = "group/groupCloseFragrance.do";//关闭分组设备
    public static final String API_GROUP_UPDATE_OILNAME = "group/groupUpdateOilName.do";//更新分组设备香油名称
    public static final String API_GROUP_DELETE_GROUP = "group/deleteGroup.do";//删除用户分组
    public static final String API_GROUP_GROUP_SEARCH = "group/groupSearch.do";//搜索后设置分组名并创建分组
    public static final String API_GROUP_GROUPMANAGE = "group/groupManage.do";//设备分组管理
    public static final String API_GROUP_NAME_SET = "group/setGroupName.do";//设置设备分组名
    public static final String API_GROUP_ADD_GROUP = "group/addGroup.do";//注册创建新分组
    public static final String API_GROUP_OPEN_FRAGRANCE = "group/groupOpenFragrance.do";//开启分组设备
    public static final String API_GROUP_TIMER_LIST = "group/getGroupTimerList.do";//定时任务列表

    /**
     * Region and domain come from CountryUtils, not from the application's cached DomainVo. The CN
     * branch never consults DomainVo at all.
     */
    public static String getDomain() {
        String domain;
        if (!CountryUtils.get().isCn()) {
            DomainVo domainVo = CountryUtils.get().getDomain();
            // A null DomainVo and an empty domain string are treated alike and both fall back to
            // the fixed EN base.
            if (domainVo == null || TextUtils.isEmpty(domainVo.getDomain())) {
                domain = FORMAL_EN_DOMAIN;
            } else {
                domain = domainVo.getPort() + domainVo.getDomain() + "/";
            }
        } else {
            domain = FORMAL_CN_DOMAIN;
        }
        return domain;
    }

    /**
     * Unlike getDomain, this returns a bare host with no scheme or trailing slash, and the server
     * value is used exactly as given.
     */
    public static String getIot() {
        String iot;
        if (!CountryUtils.get().isCn()) {
            DomainVo domainVo = CountryUtils.get().getDomain();
            // A missing DomainVo or an empty IoT domain both fall back to the fixed EN IoT host.
            if (domainVo == null || TextUtils.isEmpty(domainVo.getIotDomain())) {
                iot = "iot-en.example";
            } else {
                iot = domainVo.getIotDomain();
            }
        } else {
            iot = "iot-cn.example";
        }
        return iot;
    }

    public static String getDownload() {
        return getDomain() + API_DOWNLOAD;
    }
}
