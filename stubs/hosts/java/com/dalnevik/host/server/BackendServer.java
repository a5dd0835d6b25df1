package com.dalnevik.host.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's IoT backend (the hosts behind ServiceApi: api-cn.example, api-en.example and
 * the domains domain.do hands out). An HTTP server on 127.0.0.1 and a free port with its state in
 * memory; start() points the JVM's HTTP proxy at it, so the app keeps its own URLs and each request
 * line arrives in absolute form and is served by its path. Answers are
 * {"status","message","data","next","app"}; a failure has a status other than "200" and a message.
 * A user-scoped call without a valid uid/token cookie gets a body that is not JSON, which the app
 * reads as an ended session (-9999) and asks to log in again.
 */
public class BackendServer {
    private static final Gson GSON = new Gson();
    private static final long HOUR = 3600_000L;

    private HttpServer server;
    private final Random random = new Random();
    private long seq = 1;
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<Long, Device> devices = new LinkedHashMap<>();
    private final List<Type> types = new ArrayList<>();
    private final Map<Long, Group> groups = new LinkedHashMap<>();
    private final List<Grant> grants = new ArrayList<>();
    private final List<Shift> shifts = new ArrayList<>();
    private final Map<Long, List<Long>> staff = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> pendingIdentities = new HashMap<>();
    private final Map<String, Long> linkedIdentities = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<Req> requests = new ArrayList<>();
    /** The newest app version code; getVersion.do reports it to older apps. */
    public volatile int latestVersion;

    public static class User {
        public long uid;
        public String token = "", username = "", nickname = "", avatar = "";
        public transient String areaCode = "", mobile = "", mail = "", password = "", registrationId = "";
    }

    public static class Type {
        public long tid;
        public String typeName = "", typeUri = "", typeCode = "";
        public int minRun, maxRun;
    }

    public static class Timer {
        public String name = "", fragranceName = "";
        public long posttime, gtimerId, nid, uid;
        public int start, stop, mode, run, suspend, timerId = -1, fanGear = 3, version = 1;
        public List<Integer> modes = new ArrayList<>();
        public boolean del;
    }

    public static class Device {
        public long nid, startUpTime, runTime;
        public String mac = "", hsn = "", address = "", sn = "", nickname = "", avator = "", timezone = "",
                oilName = "", masterSecret = "";
        public double longtitude, latitude;
        public int thickness, liquidLevel = 100, run, suspend, netMode, signalStrength = 5;
        public boolean onInternet = true, status, work, online = true;
        public Type type;
        public List<Timer> timers = new ArrayList<>();
        public transient long ownerUid;
    }

    public static class Group {
        public long gid;
        public String name = "", oilName = "";
        public transient long uid;
        public transient List<Long> nids = new ArrayList<>();
        public transient List<Timer> timers = new ArrayList<>();
    }

    public static class Grant {
        public long auid, uid, authorizer, nid, authorizationTime, effectiveTime, removeAuthorizationTime;
        public transient boolean hiddenByAuthorizer, hiddenByGrantee;
    }

    public static class Shift {
        public long tid, nid, uid, ouid, transferTime;
        public String deviceName = "";
        public transient boolean hiddenBySender, hiddenByReceiver;
    }

    /** One request as the server read it: path without leading "/", query and form fields, files. */
    public static class Req {
        public String method = "", path = "", contentType = "", body = "";
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        boolean next;

        public String header(String name) {
            return headers.getOrDefault(name.toLowerCase(), "");
        }

        String s(String key) {
            return params.getOrDefault(key, "");
        }

        long l(String key) {
            String v = s(key).trim();
            return v.isEmpty() ? 0 : Long.parseLong(v);
        }

        int i(String key) {
            return (int) l(key);
        }

        double d(String key) {
            String v = s(key).trim();
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        }
    }

    private static class Fail extends RuntimeException {
        final boolean session;

        Fail(String message) {
            this(message, false);
        }

        Fail(String message, boolean session) {
            super(message);
            this.session = session;
        }
    }

    public BackendServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.clearProperty("http.nonProxyHosts");
        return this;
    }

    /** Stops serving; the proxy settings stay, so the app's requests then fail to connect. */
    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    // ---- test API -------------------------------------------------------------------------------

    /** The last verification code sent to a phone number or mail address (without area code). */
    public synchronized String lastCode(String account) {
        return codes.get(account);
    }

    /** A registered user (mobile and/or mail) with a current token. */
    public synchronized User addUser(String areaCode, String mobile, String mail, String password) {
        User u = new User();
        u.uid = seq++;
        u.areaCode = areaCode;
        u.mobile = mobile;
        u.mail = mail;
        u.password = password;
        u.username = mobile.isEmpty() ? "mail_" + mail : areaCode + "_" + mobile;
        u.token = newToken();
        users.put(u.uid, u);
        return u;
    }

    /** A device with this MAC bound to the user, as smartconfig.do registers it. */
    public synchronized Device addDevice(long uid, String mac) {
        return register(users.get(uid), mac, "", new Req(), 1);
    }

    public synchronized Type addType(String typeName, String typeCode, int minRun, int maxRun) {
        Type t = new Type();
        t.tid = seq++;
        t.typeName = typeName;
        t.typeCode = typeCode;
        t.minRun = minRun;
        t.maxRun = maxRun;
        types.add(t);
        return t;
    }

    public synchronized User user(long uid) {
        return users.get(uid);
    }

    /** The devices the user owns or is authorized to use. */
    public synchronized List<Device> devices(long uid) {
        return mine(users.get(uid));
    }

    /** An empty group of the user, as addGroup.do makes it. */
    public synchronized Group addGroup(long uid, String name) {
        Group g = new Group();
        g.gid = seq++;
        g.uid = uid;
        g.name = name;
        groups.put(g.gid, g);
        return g;
    }

    public synchronized List<Group> groups(long uid) {
        return groups.values().stream().filter(g -> g.uid == uid).collect(Collectors.toList());
    }

    public synchronized List<Long> staff(long uid) {
        return new ArrayList<>(staff.getOrDefault(uid, List.of()));
    }

    /** The staff account joins the user's staff, as staff/addStaff.do adds it. */
    public synchronized void addStaff(long uid, long staffUid) {
        staff.computeIfAbsent(uid, k -> new ArrayList<>()).add(staffUid);
    }

    /** The owner authorizes the device to the user for these hours (0: for good), as auth/auto.do does. */
    public synchronized Grant addGrant(long owner, long uid, long nid, long hours) {
        return grant(users.get(owner), users.get(uid), nid, hours, System.currentTimeMillis());
    }

    /** The owner transfers the device to the user, as transfer/transferToOthers.do does. */
    public synchronized Shift addShift(long owner, long uid, long nid) {
        return transfer(users.get(owner), users.get(uid), nid, System.currentTimeMillis());
    }

    public synchronized List<Grant> grants() {
        return new ArrayList<>(grants);
    }

    public synchronized List<Shift> shifts() {
        return new ArrayList<>(shifts);
    }

    /** The last request to a path (e.g. "user/avatar.do", or "upload/<name>" for a picture fetched), or null. */
    public synchronized Req lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) return requests.get(i);
        }
        return null;
    }

    /** How many requests reached a path. */
    public synchronized int count(String path) {
        return (int) requests.stream().filter(r -> r.path.equals(path)).count();
    }

    /** Keeps a file as an upload does; answers the URL it is served back from. */
    public synchronized String addUpload(byte[] file) {
        String name = seq++ + ".jpg";
        uploads.put(name, file);
        return "http://127.0.0.1:" + port() + "/upload/" + name;
    }

    /** The bytes of an uploaded file by the URL the server answered with. */
    public synchronized byte[] upload(String url) {
        return uploads.get(url.substring(url.lastIndexOf('/') + 1));
    }

    // ---- HTTP -----------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] out;
        String contentType = "application/json;charset=utf-8";
        int code = 200;
        String app = "";
        try {
            read(ex, r);
            app = r.params.containsKey("appid") ? "app" + r.s("appid") : r.header("app");
            if (r.path.startsWith("upload/")) {
                synchronized (this) {
                    requests.add(r);
                    out = uploads.get(r.path.substring(7));
                }
                contentType = "image/jpeg";
                if (out == null) {
                    out = new byte[0];
                    code = 404;
                }
            } else {
                Object data;
                synchronized (this) {
                    requests.add(r);
                    data = route(r);
                }
                out = envelope("200", "", data, r.next, app);
            }
        } catch (Fail f) {
            if (f.session) {
                out = f.getMessage().getBytes(StandardCharsets.UTF_8);
                contentType = "text/plain;charset=utf-8";
            } else {
                out = envelope("400", f.getMessage(), null, false, app);
            }
        } catch (RuntimeException e) {
            out = envelope("400", "Invalid request: " + e.getMessage(), null, false, app);
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] envelope(String status, String message, Object data, boolean next, String app) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("data", GSON.toJsonTree(data));
        o.addProperty("next", next);
        o.addProperty("app", app);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void read(HttpExchange ex, Req r) throws IOException {
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
        r.contentType = r.header("content-type");
        form(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.contentType.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
            if (m.find()) multipart(r, body, m.group(1));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(r, new String(body, StandardCharsets.UTF_8));
        } else {
            r.body = new String(body, StandardCharsets.UTF_8);
        }
    }

    private static void form(Req r, String query) {
        if (query == null) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            r.params.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        while (pos >= 0) {
            int start = pos + delimiter.length - 2;
            if (start + 1 >= body.length || body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int end = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
            if (end < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, end);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                if (head.contains("filename=")) r.files.put(name.group(1), content);
                else r.params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = end + 2;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---- API ------------------------------------------------------------------------------------

    private Object route(Req r) {
        switch (r.path) {
            case "code.do":
                if (r.s("accountStr").isEmpty()) throw new Fail("Please enter an account");
                codes.put(r.s("accountStr"), String.format("%06d", random.nextInt(1000000)));
                return true;
            case "login.do": {
                User u = find(r.s("accountStr"), r.s("areaCode"), r.i("platform"));
                if (u == null) throw new Fail("This account is not registered");
                if (!u.password.equals(r.s("password"))) throw new Fail("Wrong account or password");
                return login(u, r.s("thirdPartyCode"));
            }
            case "signup.do": {
                String account = r.s("accountStr");
                checkCode(account, r.s("randomCode"));
                if (find(account, r.s("areaCode"), r.i("platform")) != null) {
                    throw new Fail("This account is already registered");
                }
                checkPassword(r.s("password"));
                if (!r.s("thirdPartyCode").isEmpty() && !pendingIdentities.containsKey(r.s("thirdPartyCode"))) {
                    throw new Fail("The third-party authorization has expired");
                }
                User u = r.i("platform") == 0 ? addUser(r.s("areaCode"), account, "", r.s("password"))
                        : addUser("", "", account, r.s("password"));
                return login(u, r.s("thirdPartyCode"));
            }
            case "reset.do": {
                User u = find(r.s("accountStr"), r.s("areaCode"), r.i("platform"));
                if (u == null) throw new Fail("This account is not registered");
                checkCode(r.s("accountStr"), r.s("randomCode"));
                checkPassword(r.s("password"));
                u.password = r.s("password");
                return true;
            }
            case "wxLogin.do":
                return tripartite("wx", r.s("code"));
            case "qqLogin.do":
                return tripartite("qq", r.s("openId"));
            case "facebookLogin.do":
                return tripartite("facebook", r.s("accessToken"));
            case "googleLogin.do":
                return tripartite("google", r.s("tokenId"));
            case "domain.do": {
                String area = r.s("area").toLowerCase();
                if (area.isEmpty() || area.equals("null")) return null;
                JsonObject o = new JsonObject();
                o.addProperty("port", "http://");
                o.addProperty("domain", "api-" + area + ".example");
                o.addProperty("iotDomain", "iot-" + area + ".example");
                return o;
            }
            case "app/version/getVersion.do":
                return r.i("reqVersion") < latestVersion ? String.valueOf(latestVersion) : "";
            case "app/version/scanCode.do": {
                String sn = r.s("sn");
                Device d = devices.values().stream().filter(x -> !sn.isEmpty()
                        && (x.sn.equalsIgnoreCase(sn) || x.mac.equalsIgnoreCase(sn))).findFirst().orElse(null);
                return deviceVo(d, session(r));
            }
        }
        User u = session(r);
        if (u == null) throw new Fail("login required", true);
        return routeUser(r, u);
    }

    private Object routeUser(Req r, User u) {
        long now = System.currentTimeMillis();
        switch (r.path) {
            case "checkLogin.do":
                return true;
            case "binding.do":
                return bind(u, r.i("boundPlatform") != 0, r.s("boundAccountStr"), r.s("randomCode"), r.s("areaCode"));
            case "user/bindMail.do":
                return bind(u, true, r.s("mail"), r.s("code"), "");
            case "user/bindMobile.do":
                return bind(u, false, r.s("mobile"), r.s("code"), r.s("areaCode"));
            case "user/getUserInfo.do": {
                JsonObject o = new JsonObject();
                o.addProperty("mobile", u.mobile);
                o.addProperty("mail", u.mail);
                return o;
            }
            case "user/nickname.do":
                u.nickname = r.s("nickname");
                return true;
            case "user/avatar.do":
                return u.avatar = store(r);
            case "user/passwd.do":
                checkPassword(r.s("newPassword"));
                u.password = r.s("newPassword");
                return true;
            case "user/JGbind.do":
            case "user/JGunbind.do":
                u.registrationId = r.s("registrationID");
                return true;

            case "fragrance/getFragrance.do": {
                Device d = devices.get(r.l("nid"));
                if (d == null) throw new Fail("The device does not exist");
                return deviceVo(d, u);
            }
            case "fragrance/search.do":
                return deviceList(r, u, filter(mine(u), r), true);
            case "fragrance/listType.do":
                return page(r, types, false);
            case "fragrance/modifyType.do":
                device(r, u).type = type(r.s("typeCode"));
                return true;
            case "fragrance/modifyFragranceNickname.do":
                device(r, u).nickname = r.s("nickname");
                return true;
            case "fragrance/modifyFragranceNicknameAndType.do": {
                Device d = device(r, u);
                d.type = type(r.s("typeCode"));
                d.nickname = r.s("nickname");
                return true;
            }
            case "fragrance/modifyOil.do":
                device(r, u).oilName = r.s("oilName");
                return true;
            case "fragrance/avator.do": {
                Device d = device(r, u);
                return d.avator = store(r);
            }
            case "fragrance/resetAvatar.do":
                device(r, u).avator = "";
                return true;
            case "fragrance/resetLiquidLevel.do": {
                Device d = device(r, u);
                if (r.i("liquidLevel") < 0 || r.i("liquidLevel") > 100) throw new Fail("Invalid liquid level");
                d.liquidLevel = r.i("liquidLevel");
                return true;
            }
            case "fragrance/openFragrance.do":
            case "fragrance/closeFragrance.do":
                power(device(r, u), r.path.contains("open"), now);
                return true;
            case "fragrance/removeDevice.do": {
                Device d = device(r, u);
                if (d.ownerUid == u.uid) {
                    d.ownerUid = 0;
                    d.timers.clear();
                    groups.values().forEach(g -> g.nids.remove(d.nid));
                    grants.removeIf(g -> g.nid == d.nid);
                } else {
                    grants.removeIf(g -> g.nid == d.nid && g.uid == u.uid);
                }
                return true;
            }
            case "fragrance/smartconfig.do":
                return deviceJson(register(u, r.s("mac"), "", r, 1), u);
            case "market/blueToothConfig.do":
                return deviceJson(register(u, r.s("mac"), r.s("sn"), r, 0), u);
            case "market/getBlueToothAuthorizationCode.do": {
                Device d = byMac(r.s("mac"));
                if (d == null || !usable(u, d)) throw new Fail("The device does not exist");
                if (d.masterSecret.isEmpty()) d.masterSecret = String.format("%06d", random.nextInt(1000000));
                return deviceJson(d, u);
            }

            case "timer/timer.do": {
                Device d = device(r, u);
                Timer t = timer(new Timer(), r, now);
                t.timerId = (int) seq++;
                t.nid = d.nid;
                t.uid = u.uid;
                d.timers.add(t);
                return (long) t.timerId;
            }
            case "timer/timerList.do":
                return page(r, device(r, u).timers, false);
            case "timer/updateTimer.do":
                timer(findTimer(u, r.i("timerId")), r, now);
                return true;
            case "timer/delTimer.do": {
                Timer t = findTimer(u, r.i("timerId"));
                devices.get(t.nid).timers.remove(t);
                return true;
            }

            case "group/groupManage.do": {
                JsonObject o = new JsonObject();
                o.addProperty("numOfRemaining", ungrouped(u).size());
                JsonArray list = new JsonArray();
                groups(u.uid).forEach(g -> list.add(groupVo(g)));
                o.add("groupDatas", list);
                return o;
            }
            case "group/remainingFragrances.do":
                return deviceList(r, u, ungrouped(u), false);
            case "group/groupFragrances.do":
                return deviceList(r, u, members(group(r, u, "gid"), u), false);
            case "group/groupSearch.do":
                return deviceList(r, u, filter(members(group(r, u, "gid"), u), r), true);
            case "group/addGroup.do":
                if (r.s("groupName").trim().isEmpty()) throw new Fail("Please enter a group name");
                return (int) addGroup(u.uid, r.s("groupName")).gid;
            case "group/deleteGroup.do":
                groups.remove(group(r, u, "gid").gid);
                return true;
            case "group/setGroupName.do":
                group(r, u, "gid").name = r.s("name");
                return true;
            case "group/groupUpdateOilName.do": {
                Group g = group(r, u, "gid");
                g.oilName = r.s("oilName");
                members(g, u).forEach(d -> d.oilName = g.oilName);
                return true;
            }
            case "group/groupOpenFragrance.do":
            case "group/groupCloseFragrance.do": {
                boolean open = r.path.contains("Open");
                members(group(r, u, "gid"), u).forEach(d -> power(d, open, now));
                return true;
            }
            case "group/groupAddDevice.do": {
                Group g = group(r, u, "gid");
                for (long nid : nids(r.s("nids"), u)) {
                    groups(u.uid).forEach(other -> other.nids.remove(nid));
                    g.nids.add(nid);
                }
                return "success";
            }
            case "group/groupRemoveDevice.do": {
                Group g = group(r, u, "gid");
                g.nids.removeAll(nids(r.s("nids"), u));
                return true;
            }
            case "group/moveDevice.do": {
                Group from = group(r, u, "gid"), to = group(r, u, "toGid");
                List<Long> nids = nids(r.s("nids"), u);
                from.nids.removeAll(nids);
                to.nids.removeAll(nids);
                to.nids.addAll(nids);
                return true;
            }
            case "group/getGroupTimerList.do":
                return page(r, group(r, u, "gid").timers, false);
            case "group/setGroupTimer.do": {
                Group g = group(r, u, "gid");
                Timer[] list = GSON.fromJson(r.body, Timer[].class);
                if (list == null) throw new Fail("Invalid timer list");
                for (Timer t : list) {
                    if (t.gtimerId <= 0) t.gtimerId = seq++;
                    if (t.modes == null) t.modes = new ArrayList<>();
                    t.uid = u.uid;
                }
                g.timers = new ArrayList<>(Arrays.asList(list));
                return true;
            }

            case "staff/getStaff.do": {
                List<Long> all = staff.getOrDefault(u.uid, List.of());
                JsonArray list = new JsonArray();
                page(r, all, false).forEach(uid -> list.add(userVo(users.get(uid), false)));
                JsonObject o = new JsonObject();
                o.addProperty("count", all.size());
                o.add("data", list);
                return o;
            }
            case "staff/addStaff.do": {
                User s = other(u, find(r.s("username"), r.s("areaCode"), r.i("platform")));
                List<Long> list = staff.computeIfAbsent(u.uid, k -> new ArrayList<>());
                if (list.contains(s.uid)) throw new Fail("This account is already a staff account");
                list.add(s.uid);
                return true;
            }
            case "staff/deleteStaff.do":
                return staff.getOrDefault(u.uid, new ArrayList<>()).remove(Long.valueOf(r.l("uid")));

            case "auth/auto.do": {
                User to = other(u, find(r.s("username"), "", r.i("platform")));
                for (long nid : owned(r.s("nids"), u)) grant(u, to, nid, r.l("hours"), now);
                return true;
            }
            case "auth/myAuth.do":
                return grantList(r, u, g -> g.authorizer == u.uid && !g.hiddenByAuthorizer);
            case "auth/authToMe.do":
                return grantList(r, u, g -> g.uid == u.uid && !g.hiddenByGrantee);
            case "auth/deleteAuto.do": {
                List<Long> nids = nids(r.s("nids"));
                return grants.removeIf(g -> g.authorizer == u.uid && g.uid == r.l("uid") && nids.contains(g.nid));
            }
            case "auth/deleteByAuid.do": {
                Grant g = grants.stream().filter(x -> x.auid == r.l("auid")).findFirst().orElse(null);
                if (g == null) return false;
                if (g.authorizer == u.uid) g.hiddenByAuthorizer = true;
                if (g.uid == u.uid) g.hiddenByGrantee = true;
                return true;
            }
            case "auth/delMyAuth.do":
                grants.stream().filter(g -> g.authorizer == u.uid).forEach(g -> g.hiddenByAuthorizer = true);
                return true;
            case "auth/delAuthToMe.do":
                grants.stream().filter(g -> g.uid == u.uid).forEach(g -> g.hiddenByGrantee = true);
                return true;

            case "transfer/transferToOthers.do": {
                User to = other(u, find(r.s("account"), "", r.i("platfrom")));
                for (long nid : owned(r.s("nids"), u)) transfer(u, to, nid, now);
                return true;
            }
            case "transfer/getMyTranferRecord.do":
                return shiftList(r, u, s -> s.uid == u.uid && !s.hiddenBySender);
            case "transfer/tranferToMeRecord.do":
                return shiftList(r, u, s -> s.ouid == u.uid && !s.hiddenByReceiver);
            case "transfer/delete.do": {
                Shift s = shifts.stream().filter(x -> x.tid == r.l("tid")).findFirst().orElse(null);
                if (s == null) return false;
                if (s.uid == u.uid) s.hiddenBySender = true;
                if (s.ouid == u.uid) s.hiddenByReceiver = true;
                return true;
            }
            case "transfer/deleteTransferToOthers.do":
                shifts.stream().filter(s -> s.uid == u.uid).forEach(s -> s.hiddenBySender = true);
                return true;
            case "transfer/deleteTransToMe.do":
                shifts.stream().filter(s -> s.ouid == u.uid).forEach(s -> s.hiddenByReceiver = true);
                return true;
        }
        throw new Fail("Unknown interface: " + r.path);
    }

    // ---- accounts -------------------------------------------------------------------------------

    private String newToken() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    /** The user of the request's cookie "uid=..,token=..,username=..,ver = 10", or null. */
    private User session(Req r) {
        Map<String, String> cookie = new HashMap<>();
        for (String part : r.header("cookie").split("[,;]")) {
            int eq = part.indexOf('=');
            if (eq > 0) cookie.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
        }
        try {
            User u = users.get(Long.parseLong(cookie.getOrDefault("uid", "0")));
            return u != null && u.token.equals(cookie.get("token")) ? u : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** By phone number (platform 0; the area code must match when given) or mail address. */
    private User find(String account, String areaCode, int platform) {
        if (account.isEmpty()) return null;
        for (User u : users.values()) {
            if (platform == 0 ? account.equals(u.mobile) && (areaCode.isEmpty() || areaCode.equals(u.areaCode))
                    : account.equalsIgnoreCase(u.mail)) return u;
        }
        return null;
    }

    private static User other(User me, User other) {
        if (other == null) throw new Fail("This account is not registered");
        if (other == me) throw new Fail("This is your own account");
        return other;
    }

    private void checkCode(String account, String code) {
        if (account.isEmpty() || !code.equals(codes.get(account))) throw new Fail("Wrong verification code");
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) throw new Fail("The password must have at least 6 characters");
    }

    private JsonObject login(User u, String thirdPartyCode) {
        if (!thirdPartyCode.isEmpty()) {
            String identity = pendingIdentities.remove(thirdPartyCode);
            if (identity == null) throw new Fail("The third-party authorization has expired");
            linkedIdentities.put(identity, u.uid);
        }
        u.token = newToken();
        return userVo(u, true);
    }

    /** A linked identity logs in; an unknown one gets a code that a later login or sign-up links. */
    private JsonObject tripartite(String kind, String id) {
        if (id.isEmpty()) throw new Fail("Third-party authorization failed");
        JsonObject o = new JsonObject();
        Long uid = linkedIdentities.get(kind + ":" + id);
        if (uid != null) {
            o.add("loginVO", login(users.get(uid), ""));
            o.addProperty("code", "");
        } else {
            String code = kind + newToken();
            pendingIdentities.put(code, kind + ":" + id);
            o.addProperty("code", code);
        }
        return o;
    }

    private boolean bind(User u, boolean mail, String account, String code, String areaCode) {
        checkCode(account, code);
        User holder = find(account, areaCode, mail ? 1 : 0);
        if (holder != null && holder != u) throw new Fail("This account is already bound to another user");
        if (mail) {
            u.mail = account;
        } else {
            u.mobile = account;
            u.areaCode = areaCode;
        }
        return true;
    }

    private JsonObject userVo(User u, boolean withToken) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        if (!withToken) o.addProperty("token", "");
        return o;
    }

    /** Keeps the request's file and answers the URL it is served back from. */
    private String store(Req r) {
        byte[] file = r.files.get("file");
        if (file == null) throw new Fail("No file was uploaded");
        String name = seq++ + ".jpg";
        uploads.put(name, file);
        String host = r.header("host").isEmpty() ? "127.0.0.1:" + port() : r.header("host");
        return "http://" + host + "/upload/" + name;
    }

    // ---- devices --------------------------------------------------------------------------------

    private Device register(User u, String macText, String sn, Req r, int netMode) {
        String mac = macText.replace(":", "");
        if (!mac.matches("[0-9A-Fa-f]{12}")) throw new Fail("Invalid device MAC address");
        Device d = byMac(mac);
        if (d != null && d.ownerUid != 0 && d.ownerUid != u.uid) {
            throw new Fail("This device is bound to another account");
        }
        if (d == null) {
            d = new Device();
            d.nid = seq++;
            d.mac = mac;
            devices.put(d.nid, d);
        }
        d.ownerUid = u.uid;
        d.sn = sn.isEmpty() ? (d.sn.isEmpty() ? "SN" + mac.toUpperCase() : d.sn) : sn;
        d.netMode = netMode;
        d.latitude = r.d("lat");
        d.longtitude = r.d("lng");
        d.address = r.s("addr").isEmpty() || r.s("addr").equals("null") ? r.s("city") : r.s("addr");
        d.timezone = r.s("timezone");
        d.online = true;
        return d;
    }

    private Device byMac(String mac) {
        String key = mac.replace(":", "");
        return devices.values().stream().filter(d -> d.mac.equalsIgnoreCase(key)).findFirst().orElse(null);
    }

    private boolean usable(User u, Device d) {
        long now = System.currentTimeMillis();
        return d.ownerUid == u.uid
                || grants.stream().anyMatch(g -> g.nid == d.nid && g.uid == u.uid && g.effectiveTime > now);
    }

    private List<Device> mine(User u) {
        return devices.values().stream().filter(d -> usable(u, d)).collect(Collectors.toList());
    }

    private Device device(Req r, User u) {
        Device d = devices.get(r.l("nid"));
        if (d == null || !usable(u, d)) throw new Fail("The device does not exist");
        return d;
    }

    private Type type(String typeCode) {
        return types.stream().filter(t -> t.typeCode.equals(typeCode)).findFirst()
                .orElseThrow(() -> new Fail("Unknown device type"));
    }

    private static void power(Device d, boolean open, long now) {
        if (open && !d.status) d.startUpTime = now;
        if (!open && d.status) d.runTime += (now - d.startUpTime) / 1000;
        d.status = d.work = open;
    }

    /** keyword (nickname, MAC or serial number), and status, online and tid unless -1 or absent. */
    private static List<Device> filter(List<Device> list, Req r) {
        String key = r.s("keyword").toLowerCase();
        return list.stream().filter(d -> (d.nickname + " " + d.mac + " " + d.sn).toLowerCase().contains(key)
                && (r.s("status").isEmpty() || r.i("status") == -1 || d.status == (r.i("status") == 1))
                && (r.s("online").isEmpty() || r.i("online") == -1 || d.online == (r.i("online") == 1))
                && (r.s("tid").isEmpty() || r.i("tid") == -1 || d.type != null && d.type.tid == r.l("tid")))
                .collect(Collectors.toList());
    }

    private List<Long> nids(String csv) {
        return Arrays.stream(csv.split(",")).map(String::trim).filter(s -> !s.isEmpty())
                .map(Long::parseLong).collect(Collectors.toList());
    }

    /** The listed devices, each of which the user must be able to use. */
    private List<Long> nids(String csv, User u) {
        List<Long> list = nids(csv);
        for (long nid : list) {
            Device d = devices.get(nid);
            if (d == null || !usable(u, d)) throw new Fail("The device does not exist");
        }
        return list;
    }

    private List<Long> owned(String csv, User u) {
        List<Long> list = nids(csv, u);
        if (list.isEmpty()) throw new Fail("Please select a device");
        for (long nid : list) {
            if (devices.get(nid).ownerUid != u.uid) throw new Fail("Only the owner can do this");
        }
        return list;
    }

    private Timer timer(Timer t, Req r, long now) {
        t.modes = nids(r.s("mode")).stream().map(Long::intValue).collect(Collectors.toList());
        t.mode = t.modes.stream().mapToInt(Integer::intValue).sum();
        t.start = r.i("start");
        t.stop = r.i("stop");
        t.name = r.s("name");
        t.run = r.i("run");
        t.suspend = r.i("suspend");
        t.fanGear = r.i("fanGear");
        t.version = r.i("version");
        t.posttime = now;
        return t;
    }

    private Timer findTimer(User u, int timerId) {
        for (Device d : mine(u)) {
            for (Timer t : d.timers) {
                if (t.timerId == timerId) return t;
            }
        }
        throw new Fail("The timer does not exist");
    }

    private JsonObject deviceJson(Device d, User viewer) {
        JsonObject o = GSON.toJsonTree(d).getAsJsonObject();
        User owner = users.get(d.ownerUid);
        o.addProperty("owner", viewer != null && d.ownerUid == viewer.uid);
        o.addProperty("userName", owner == null ? "" : owner.username);
        if (owner != null) o.add("userOwner", userVo(owner, false));
        return o;
    }

    private JsonObject deviceVo(Device d, User viewer) {
        JsonObject o = new JsonObject();
        if (d != null) o.add("data", deviceJson(d, viewer));
        if (d != null && viewer != null && usable(viewer, d)) o.add("auth", userVo(viewer, false));
        o.addProperty("isOwner", d != null && viewer != null && d.ownerUid == viewer.uid);
        o.addProperty("isNetwork", true);
        return o;
    }

    private JsonArray deviceList(Req r, User u, List<Device> all, boolean zeroBased) {
        JsonArray list = new JsonArray();
        page(r, all, zeroBased).forEach(d -> list.add(deviceJson(d, u)));
        return list;
    }

    // ---- groups, grants, transfers --------------------------------------------------------------

    private Group group(Req r, User u, String key) {
        Group g = groups.get(r.l(key));
        if (g == null || g.uid != u.uid) throw new Fail("The group does not exist");
        return g;
    }

    private List<Device> members(Group g, User u) {
        return g.nids.stream().map(devices::get).filter(d -> usable(u, d)).collect(Collectors.toList());
    }

    private List<Device> ungrouped(User u) {
        List<Long> grouped = groups(u.uid).stream().flatMap(g -> g.nids.stream()).collect(Collectors.toList());
        return mine(u).stream().filter(d -> !grouped.contains(d.nid)).collect(Collectors.toList());
    }

    private JsonObject groupVo(Group g) {
        JsonObject o = GSON.toJsonTree(g).getAsJsonObject();
        o.addProperty("count", members(g, users.get(g.uid)).size());
        return o;
    }

    /** hours 0 grants for good (101 years). */
    private Grant grant(User from, User to, long nid, long hours, long now) {
        Grant g = new Grant();
        g.auid = seq++;
        g.uid = to.uid;
        g.authorizer = from.uid;
        g.nid = nid;
        g.authorizationTime = now;
        g.effectiveTime = now + (hours > 0 ? hours : 101 * 365 * 24L) * HOUR;
        grants.add(g);
        return g;
    }

    private Shift transfer(User from, User to, long nid, long now) {
        Device d = devices.get(nid);
        d.ownerUid = to.uid;
        groups.values().forEach(g -> g.nids.remove(nid));
        grants.removeIf(g -> g.nid == nid);
        Shift s = new Shift();
        s.tid = seq++;
        s.nid = nid;
        s.uid = from.uid;
        s.ouid = to.uid;
        s.transferTime = now;
        s.deviceName = d.nickname;
        shifts.add(s);
        return s;
    }

    private JsonArray grantList(Req r, User u, Predicate<Grant> which) {
        JsonArray list = new JsonArray();
        List<Grant> all = grants.stream().filter(which).collect(Collectors.toList());
        for (Grant g : page(r, reversed(all), false)) {
            JsonObject o = GSON.toJsonTree(g).getAsJsonObject();
            o.addProperty("del", false);
            o.addProperty("userNickname", name(users.get(g.uid)));
            o.addProperty("authorizerNickname", name(users.get(g.authorizer)));
            o.add("fragrance", deviceJson(devices.get(g.nid), u));
            o.addProperty("authorization", g.uid == u.uid);
            o.addProperty("owner", g.authorizer == u.uid);
            o.addProperty("cancel", false);
            list.add(o);
        }
        return list;
    }

    private JsonArray shiftList(Req r, User u, Predicate<Shift> which) {
        JsonArray list = new JsonArray();
        List<Shift> all = shifts.stream().filter(which).collect(Collectors.toList());
        for (Shift s : page(r, reversed(all), false)) {
            JsonObject o = GSON.toJsonTree(s).getAsJsonObject();
            o.addProperty("uidNickname", name(users.get(s.uid)));
            // The other party as the viewer sees it: the receiver in my transfers, the sender in those to me.
            o.addProperty("ouidNickname", name(users.get(s.uid == u.uid ? s.ouid : s.uid)));
            o.add("fragrance", deviceJson(devices.get(s.nid), u));
            list.add(o);
        }
        return list;
    }

    /** The nickname, or the account name when no nickname was set. */
    private static String name(User u) {
        return u.nickname.isEmpty() ? u.username.substring(u.username.indexOf('_') + 1) : u.nickname;
    }

    private static <T> List<T> reversed(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    /** One page: start counts pages from 0 (searches) or 1, size items each; sets next. */
    private static <T> List<T> page(Req r, List<T> all, boolean zeroBased) {
        int size = r.i("size") > 0 ? r.i("size") : 20;
        int first = Math.max(0, (zeroBased ? r.i("start") : Math.max(r.i("start"), 1) - 1) * size);
        r.next = first + size < all.size();
        return new ArrayList<>(all.subList(Math.min(first, all.size()), Math.min(first + size, all.size())));
    }
}
