/*
 * Models one device as the app keeps it: identity (nid, mac, hsn, sn), location, oil level and
 * concentration, power and work state, run and suspend intervals, network details and ownership,
 * plus its type, timers and owning user. Fields are filled all at once by the long constructor,
 * one by one through setters, or by getDevice, which builds a device from only a MAC address.
 * Boolean fields have both getX and isX accessors that read the same field.
 */
package com.dalnevik.dancy.bean.device;

import com.dalnevik.dancy.bean.device.mode.TimerVo;
import com.dalnevik.dancy.bean.user.UserVo;

import java.io.Serializable;
import java.util.List;

public class Device implements Serializable {
    /**
     * Fixed at 1, so serialized instances stay readable after compatible field changes until this
     * value is changed; fields missing from the stream get Java defaults.
     */
    private static final long serialVersionUID = 1L;

    private long nid;
    private String mac;
    private String hsn;//sn码
    /**
     * The field and its accessors keep the spelling longtitude, so code and any mapping by field
     * name must use that spelling.
     */
    private double longtitude;
    private double latitude;
    private int thickness;//香油浓度
    private int liquidLevel;//香油剩余量
    private String address;//设备当前所在位置
    private boolean onInternet;//是否上网
    private boolean status;//设备开关状态
    private boolean work;//设备工作状态
    /**
     * run and suspend are stored as given without range checks; getDevice sets both to 60.
     */
    private int run;//每次间隔
    private int suspend;//每次间隔
    private String sn;//序列号
    private boolean online;//是否在线
    private String nickname;
    private String avator;
    private long startUpTime;//开机时间
    private long runTime;//运行时长
    private String timezone;//设备时区
    private String oilName;//香精名称
    private int netMode;//1 表示wifi ，4表示黑屏配网
    /**
     * The 0 to 5 range is not enforced; setSignalStrength stores any int.
     */
    private int signalStrength;//wifi 信号强度 0-5  5格
    private boolean owner;//是否为主人
    private String masterSecret;//分享密码
    private String userName;//设备主人名称
    /**
     * type, timers and userOwner are not set by the long constructor and stay null until their
     * setters run.
     */
    private TypeVo type;
    private List<TimerVo> timers;
    private UserVo userOwner;

    /**
     * Parameter order differs from field order (hsn comes before mac, startUpTime after
     * onInternet), so positional callers must follow this signature; swapping hsn and mac still
     * compiles because both are Strings.
     */
    public Device(long nid, String hsn, String mac, double longtitude, double latitude, int thickness, int liquidLevel, String address, boolean onInternet, long startUpTime, boolean status, boolean work, int run, int suspend, String sn, boolean online, String nickname, String avator, long runTime, String timezone, String oilName, int netMode, int signalStrength, boolean owner, String masterSecret, String userName) {
        this.nid = nid;
        this.hsn = hsn;
        this.mac = mac;
        this.longtitude = longtitude;
        this.latitude = latitude;
        this.thickness = thickness;
        this.liquidLevel = liquidLevel;
        this.address = address;
        this.onInternet = onInternet;
        this.startUpTime = startUpTime;
        this.status = status;
        this.work = work;
        this.run = run;
        this.suspend = suspend;
        this.sn = sn;
        this.online = online;
        this.nickname = nickname;
        this.avator = avator;
        this.runTime = runTime;
        this.timezone = timezone;
        this.oilName = oilName;
        this.netMode = netMode;
        this.signalStrength = signalStrength;
        this.owner = owner;
        this.masterSecret = masterSecret;
        this.userName = userName;
    }

    public Device() {
    }

    public long getNid() {
        return nid;
    }

    public void setNid(long nid) {
        this.nid = nid;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getThickness() {
        return thickness;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public int getLiquidLevel() {
        return liquidLevel;
    }

    public void setLiquidLevel(int liquidLevel) {
        this.liquidLevel = liquidLevel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * getOnInternet and isOnInternet return the same field; the same pairing holds for status,
     * work, online and owner.
     */
    public boolean getOnInternet() {
        return onInternet;
    }

    public void setOnInternet(boolean onInternet) {
        this.onInternet = onInternet;
    }

    public long getStartUpTime() {
        return startUpTime;
    }

    public void setStartUpTime(long startUpTime) {
        this.startUpTime = startUpTime;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getWork() {
        return work;
    }

    public void setWork(boolean work) {
        this.work = work;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }

    public int getSuspend() {
        return suspend;
    }

    public void setSuspend(int suspend) {
        this.suspend = suspend;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public long getRunTime() {
        return runTime;
    }

    public void setRunTime(long runTime) {
        this.runTime = runTime;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public int getNetMode() {
        return netMode;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public boolean getOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    public String getMasterSecret() {
        return masterSecret;
    }

    public void setMasterSecret(String masterSecret) {
        this.masterSecret = masterSecret;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isOnInternet() {
        return onInternet;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isWork() {
        return work;
    }


    public TypeVo getType() {
        return type;
    }

    public void setType(TypeVo type) {
        this.type = type;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isOwner() {
        return owner;
    }

    public List<TimerVo> getTimers() {
        return timers;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up here and
     * through getTimers.
     */
    public void setTimers(List<TimerVo> timers) {
        this.timers = timers;
    }

    public UserVo getUserOwner() {
        return userOwner;
    }

    public void setUserOwner(UserVo userOwner) {
        this.userOwner = userOwner;
    }
    /**
     * Creates a new device carrying the given MAC and fixed starting values: run and suspend 60,
     * netMode -99, status on and oilName 7788. Everything else keeps its Java default, so nid is
     * 0, strings such as sn and nickname are null, booleans such as online are false, and timers,
     * type and userOwner are null.
     */
    public static Device getDevice(String mac){
        Device device = new Device();
        device.setMac(mac);
        device.setRun(60);
        device.setSuspend(60);
        device.setNetMode(-99);
        device.setStatus(true);
        // Taken at call time in epoch milliseconds, so devices built a second apart differ by
        // about 1000 here; runTime is left at 0 and not derived from it.
        device.setStartUpTime(System.currentTimeMillis());
        device.setOilName("7788");
        return device;
    }
}
