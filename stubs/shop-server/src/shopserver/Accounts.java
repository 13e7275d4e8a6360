package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static shopserver.ShopServer.*;

/** Accounts, SMS codes, the user centre, addresses, regions, coins, withdrawals, coupons, score and messages. */
class Accounts {
    static final String USER_KEYS = "id,username,img,tele,token,password,sex,birthday,realname,email,info,type,status,"
            + "level_id,is_vip,coins,score,credit,quans,favs,fans,likes,orders,msg_sys,msg_sales,auth_status,auth_price,"
            + "auth_time,province,city,area,address,cardid,img_fr,img_bg,openid,total_apply,total_comm,reg_time,last_dev,last_time";
    static final long CODE_MILLIS = 10 * 60 * 1000;

    private final ShopServer s;

    Accounts(ShopServer s) {
        this.s = s;
        s.routes.put("/sms/send_verify_code", this::sendCode);
        s.routes.put("/user/login", this::login);
        s.routes.put("/user_bind/callback", this::bindCallback);
        s.routes.put("/user/resetPassword", this::resetPassword);
        s.routes.put("/user/login_info", r -> with("ad", s.loginAd));
        s.routes.put("/user/ucenter", this::ucenter);
        s.routes.put("/user/settings", r -> with("config_list", s.settingsConfig));
        s.routes.put("/user/update", this::update);
        s.routes.put("/user/avatar", this::avatar);
        s.routes.put("/user/auth", this::auth);
        s.routes.put("/user/qr", this::qr);
        s.routes.put("/user_address/lists", this::addressLists);
        s.routes.put("/user_address/add", r -> saveAddress(r, null));
        s.routes.put("/user_address/update", r -> saveAddress(r, ownAddress(r, r.s("id"))));
        s.routes.put("/user_address/delete", this::addressDelete);
        s.routes.put("/city/lists", this::cityLists);
        s.routes.put("/coin/lists", this::coinLists);
        s.routes.put("/user_apply/add", this::applyAdd);
        s.routes.put("/user_apply/lists", r -> page(r, newest(where(s.applies, mine(r))), new JsonObject()));
        s.routes.put("/user_apply/index", this::applyIndex);
        s.routes.put("/quan/lists", this::quanLists);
        s.routes.put("/score_log/lists", this::scoreLogs);
        s.routes.put("/message/lists", r -> page(r, newest(where(s.messages, m -> toMe(r, m))), new JsonObject()));
        s.routes.put("/message/get", this::messageGet);
    }

    static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static java.util.function.Predicate<JsonObject> mine(Req r) {
        String uid = str(r.login(), "id");
        return o -> str(o, "uid").equals(uid);
    }

    // ---------------------------------------------------------------- sign-in

    private JsonElement sendCode(Req r) {
        String tele = r.s("tele").trim();
        if (!tele.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String teleToken = randomHex(16);
        JsonObject entry = new JsonObject();
        entry.addProperty("tele", tele);
        entry.addProperty("code", md5(code));
        entry.addProperty("expires", System.currentTimeMillis() + CODE_MILLIS);
        s.smsCodes.put(teleToken, entry);
        System.out.println("SMS code for " + tele + ": " + code);
        JsonObject out = new JsonObject();
        out.addProperty("tele_token", teleToken);
        r.message = "验证码已发送";
        return out;
    }

    private JsonElement login(Req r) {
        String tele = r.s("tele").trim(), scene = r.s("scene"), keyid = r.s("keyid");
        if (tele.isEmpty()) throw new Fail("请输入手机号");
        boolean byCode = !scene.isEmpty() || !r.s("code").isEmpty() || !r.s("tele_token").isEmpty();
        if (byCode) {
            JsonObject entry = s.smsCodes.get(r.s("tele_token"));
            if (entry == null || !str(entry, "tele").equals(tele) || entry.get("expires").getAsLong() < System.currentTimeMillis()) {
                throw new Fail("验证码已失效，请重新获取");
            }
            if (!str(entry, "code").equals(r.s("code").toLowerCase())) throw new Fail("验证码错误");
        }
        JsonObject user = find(s.users, "tele", tele);
        if (scene.equals("register")) {
            if (user != null) throw new Fail("该手机号已注册，请直接登录");
            user = newUser(tele, r.s("password"));
        } else if (scene.equals("bind") && keyid.isEmpty()) {
            JsonObject me = r.login();
            if (user != null && user != me) throw new Fail("该手机号已绑定其他账号");
            me.addProperty("tele", tele);
            if (!r.s("password").isEmpty()) me.addProperty("password", r.s("password"));
            s.smsCodes.remove(r.s("tele_token"));
            r.message = "绑定成功";
            return userView(me, r.token);
        } else if (scene.equals("bind")) {
            if (user == null) user = newUser(tele, r.s("password"));
            user.addProperty("openid", keyid);
        } else {
            if (user == null) throw new Fail("该手机号未注册");
            if (!byCode) {
                if (r.s("password").isEmpty()) throw new Fail("请输入密码");
                if (!str(user, "password").equals(r.s("password").toLowerCase())) throw new Fail("密码错误");
            }
        }
        if (str(user, "status").equals("0")) throw new Fail("账号已被禁用");
        s.smsCodes.remove(r.s("tele_token"));
        user.addProperty("last_dev", r.s("dev"));
        user.addProperty("last_time", now());
        r.message = "登录成功";
        return userView(user, newToken(user));
    }

    private JsonElement bindCallback(Req r) {
        JsonObject user = find(s.users, "openid", r.s("keyid"));
        if (user == null) {
            r.status = 2;
            r.message = "请绑定手机号";
            return null;
        }
        user.addProperty("last_dev", r.s("dev"));
        user.addProperty("last_time", now());
        return userView(user, newToken(user));
    }

    private JsonElement resetPassword(Req r) {
        JsonObject me = r.login();
        if (!r.s("tele").isEmpty() && !r.s("tele").equals(str(me, "tele"))) throw new Fail("手机号与当前账号不一致");
        if (!r.s("type").equals("1") && !str(me, "password").equals(r.s("oldpassword").toLowerCase())) {
            throw new Fail("原密码错误");
        }
        if (!r.s("newpassword").matches("[0-9a-fA-F]{32}")) throw new Fail("请输入新密码");
        me.addProperty("password", r.s("newpassword").toLowerCase());
        r.message = "重置成功";
        return new JsonPrimitive("");
    }

    private JsonObject newUser(String tele, String password) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId(s.users));
        u.addProperty("username", "用户" + tele.substring(tele.length() - 4));
        u.addProperty("tele", tele);
        u.addProperty("password", password.toLowerCase());
        u.addProperty("img", s.base + "/img/avatar.png");
        u.addProperty("sex", "1");
        u.addProperty("status", "1");
        u.addProperty("coins", "0.00");
        u.addProperty("frozen_coins", "0.00");
        u.addProperty("score", "0");
        u.addProperty("reg_time", now());
        u.add("user_level", s.shop.get("default_level").deepCopy());
        s.users.add(u);
        return u;
    }

    private String newToken(JsonObject user) {
        String token = randomHex(16);
        s.tokens.put(token, str(user, "id"));
        return token;
    }

    JsonObject userView(JsonObject u, String token) {
        JsonObject v = u.deepCopy();
        String uid = str(u, "id");
        v.addProperty("password", "");
        v.addProperty("token", token);
        v.addProperty("quans", String.valueOf(s.usableQuans(u, null).size()));
        v.addProperty("favs", String.valueOf(where(s.favs, f -> str(f, "uid").equals(uid)).size()));
        v.addProperty("orders", String.valueOf(where(s.orders, o -> str(o, "uid").equals(uid) && !str(o, "is_del").equals("1")).size()));
        if (!v.has("user_level")) v.add("user_level", s.shop.get("default_level").deepCopy());
        return fill(v, USER_KEYS);
    }

    // ---------------------------------------------------------------- user centre

    private JsonElement ucenter(Req r) {
        JsonObject me = r.login();
        String uid = str(me, "id");
        JsonArray config = s.ucenterConfig.deepCopy();
        for (JsonElement e : config) {
            JsonObject c = e.getAsJsonObject();
            String code = str(c, "code");
            String status = code.equals("order_not_pay") ? "0" : code.equals("order_wait_delivery") ? "1"
                    : code.equals("order_wait_recv") ? "2" : code.equals("order_wait_comment") ? "3"
                    : code.equals("order_finish") ? "8" : null;
            int num = 0;
            if (status != null) {
                num = where(s.orders, o -> str(o, "uid").equals(uid) && str(o, "status").equals(status) && !str(o, "is_del").equals("1")).size();
            } else if (code.equals("my_message")) {
                num = where(s.messages, m -> toMe(r, m) && str(m, "status").equals("0")).size();
            } else if (code.equals("my_quan")) {
                num = s.usableQuans(me, null).size();
            }
            c.addProperty("num", num > 0 ? String.valueOf(num) : "");
            fill(c, "type,code,title,sub_title,img,num,url,bottom_border,right_border");
        }
        JsonObject out = new JsonObject();
        JsonObject user = userView(me, r.token);
        out.add("user", user);
        out.addProperty("user_level_title", str(user.getAsJsonObject("user_level"), "title"));
        out.add("config_list", config);
        return out;
    }

    private JsonElement update(Req r) {
        JsonObject me = r.login();
        JsonObject u = r.obj("user");
        String name = str(u, "username").trim();
        if (u.has("username") && !name.isEmpty()) {
            if (!name.matches("[A-Za-z0-9_\\u4e00-\\u9fa5]{1,20}")) throw new Fail("昵称只能包含字母、数字和汉字，最多20个字");
            me.addProperty("username", name);
        }
        if (u.has("info")) me.addProperty("info", str(u, "info"));
        if (str(u, "sex").matches("[012]")) me.addProperty("sex", str(u, "sex"));
        if (str(u, "img").startsWith(s.base + "/")) me.addProperty("img", str(u, "img"));
        r.message = "保存成功";
        return new JsonPrimitive("");
    }

    private JsonElement avatar(Req r) {
        JsonObject me = r.login();
        String url = s.upload(r.s("file"));
        me.addProperty("img", url);
        r.message = "头像已更新";
        return new JsonPrimitive(url);
    }

    private JsonElement auth(Req r) {
        JsonObject me = r.login();
        if (r.s("realname").trim().isEmpty()) throw new Fail("请输入真实姓名");
        if (!r.s("cardid").trim().matches("\\d{15}|\\d{17}[0-9Xx]")) throw new Fail("请输入正确的身份证号");
        if (r.s("img_fr").isEmpty() || r.s("img_bg").isEmpty()) throw new Fail("请上传身份证正反面照片");
        me.addProperty("img_fr", s.upload(r.s("img_fr")));
        me.addProperty("img_bg", s.upload(r.s("img_bg")));
        me.addProperty("realname", r.s("realname").trim());
        me.addProperty("cardid", r.s("cardid").trim());
        me.addProperty("auth_status", "0");
        me.addProperty("auth_time", now());
        r.message = "提交成功，请等待审核";
        return new JsonPrimitive("");
    }

    private JsonElement qr(Req r) {
        JsonObject me = r.login();
        boolean invite = !r.s("type").equals("my");
        String uid = str(me, "id");
        String link = s.qrLink("invite", uid);
        JsonObject out = new JsonObject();
        out.addProperty("title", invite ? "邀请好友" : "我的二维码");
        out.addProperty("content", invite ? str(me, "username") + " 邀请你加入" + str(s.shop, "shop_title") : "扫码添加 " + str(me, "username"));
        out.addProperty("qr_img", s.base + "/img/qr_" + (invite ? "invite" : "my") + "_" + uid + ".png");
        JsonObject share = new JsonObject();
        share.addProperty("title", str(s.shop, "shop_title"));
        share.addProperty("content", str(me, "username") + " 邀请你一起逛" + str(s.shop, "shop_title"));
        share.addProperty("url", link);
        share.addProperty("img", str(me, "img"));
        out.add("share_info", share);
        return out;
    }

    // ---------------------------------------------------------------- addresses and regions

    private List<JsonObject> myAddresses(JsonObject me) {
        List<JsonObject> list = newest(where(s.addresses, a -> str(a, "uid").equals(str(me, "id"))));
        list.sort((a, b) -> str(b, "is_default").compareTo(str(a, "is_default")));
        return list;
    }

    JsonObject defaultAddress(JsonObject me) {
        List<JsonObject> list = myAddresses(me);
        return list.isEmpty() ? null : list.get(0);
    }

    JsonObject ownAddress(Req r, String id) {
        JsonObject a = find(s.addresses, "id", id);
        if (a == null || !str(a, "uid").equals(str(r.login(), "id"))) throw new Fail("地址不存在");
        return a;
    }

    private JsonElement addressLists(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : myAddresses(r.login())) rows.add(fill(a.deepCopy(), "id,uid,name,tele,province,city,area,address,remark,is_default,add_time"));
        return page(r, rows, new JsonObject());
    }

    private JsonElement saveAddress(Req r, JsonObject row) {
        JsonObject me = r.login();
        JsonObject d = r.obj("data");
        if (str(d, "name").trim().isEmpty()) throw new Fail("请输入收货人姓名");
        if (!str(d, "tele").trim().matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        if (str(d, "province").isEmpty() || str(d, "city").isEmpty()) throw new Fail("请选择所在地区");
        if (str(d, "address").trim().isEmpty()) throw new Fail("请输入详细地址");
        List<JsonObject> mine = myAddresses(me);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", nextId(s.addresses));
            row.addProperty("uid", str(me, "id"));
            row.addProperty("add_time", now());
            s.addresses.add(row);
        }
        for (String k : new String[]{"name", "tele", "province", "city", "area", "address", "remark"}) {
            row.addProperty(k, str(d, k).trim());
        }
        boolean makeDefault = str(d, "is_default").equals("1") || mine.isEmpty() || (mine.size() == 1 && mine.get(0) == row);
        if (makeDefault) for (JsonObject a : mine) a.addProperty("is_default", "0");
        row.addProperty("is_default", makeDefault ? "1" : "0");
        r.message = "保存成功";
        return new JsonPrimitive(str(row, "id"));
    }

    private JsonElement addressDelete(Req r) {
        JsonObject a = ownAddress(r, r.s("id"));
        s.addresses.remove(a);
        List<JsonObject> rest = myAddresses(r.user);
        if (str(a, "is_default").equals("1") && !rest.isEmpty()) rest.get(0).addProperty("is_default", "1");
        r.message = "删除成功";
        return new JsonPrimitive("");
    }

    private JsonElement cityLists(Req r) {
        String pid = r.s("pid").isEmpty() ? "0" : r.s("pid");
        return page(r, where(s.regions, c -> str(c, "pid").equals(pid)), new JsonObject());
    }

    // ---------------------------------------------------------------- coins, withdrawals, coupons, score, messages

    private JsonElement coinLists(Req r) {
        JsonObject me = r.login();
        String type = r.s("type");
        JsonObject out = new JsonObject();
        out.addProperty("coins", money(dec(str(me, "coins"))));
        out.addProperty("frozen_coins", money(dec(str(me, "frozen_coins"))));
        return page(r, newest(where(s.coinLogs, mine(r).and(c -> type.isEmpty() || str(c, "type").equals(type)))), out);
    }

    private JsonElement applyAdd(Req r) {
        JsonObject me = r.login();
        BigDecimal price = dec(r.s("price")).setScale(2, java.math.RoundingMode.DOWN);
        if (price.signum() <= 0) throw new Fail("请输入正确的提现金额");
        if (price.compareTo(dec(str(me, "coins"))) > 0) throw new Fail("余额不足");
        me.addProperty("coins", money(dec(str(me, "coins")).subtract(price)));
        me.addProperty("frozen_coins", money(dec(str(me, "frozen_coins")).add(price)));
        JsonObject a = new JsonObject();
        a.addProperty("id", nextId(s.applies));
        a.addProperty("uid", str(me, "id"));
        a.addProperty("price", money(price));
        a.addProperty("title", "余额提现");
        a.addProperty("status", "0");
        a.addProperty("remark", "审核中");
        a.addProperty("add_time", now());
        s.applies.add(a);
        s.coinLog(me, "4", price, "余额提现", "提现申请 " + str(a, "id"));
        r.message = "提现申请已提交";
        return new JsonPrimitive(str(a, "id"));
    }

    private JsonElement applyIndex(Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("total_comm", money(dec(str(r.login(), "total_comm"))));
        return page(r, newest(where(s.applies, mine(r))), out);
    }

    private JsonElement quanLists(Req r) {
        JsonObject me = r.login();
        String tab = r.s("status").isEmpty() ? "not_use" : r.s("status");
        String status = tab.equals("used") ? "3" : tab.equals("expired") ? "4" : "2";
        BigDecimal total = r.s("total_price").isEmpty() ? null : dec(r.s("total_price"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : newest(where(s.quans, q -> str(q, "uid").equals(str(me, "id"))))) {
            JsonObject v = s.quanView(q, total);
            if (str(v, "status").equals(status)) rows.add(fill(v, "id,quan_id,uid,title,price,man_price,stime,etime,img,status,can_use,type"));
        }
        JsonObject out = new JsonObject();
        out.add("tab_list", s.quanTabs);
        return page(r, rows, out);
    }

    private JsonElement scoreLogs(Req r) {
        JsonObject out = new JsonObject();
        out.addProperty("score", String.valueOf(integer(str(r.login(), "score"))));
        return page(r, newest(where(s.scoreLogs, mine(r))), out);
    }

    private boolean toMe(Req r, JsonObject m) {
        return str(m, "to_uid").equals("0") || str(m, "to_uid").equals(str(r.login(), "id"));
    }

    private JsonElement messageGet(Req r) {
        JsonObject m = find(s.messages, "id", r.s("id"));
        if (m == null || !toMe(r, m)) throw new Fail("消息不存在");
        m.addProperty("status", "1");
        return m;
    }
}
