package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static shopserver.ShopServer.*;

/** Cart, checkout, orders and their states, payments (coins, coupons, gateway parameters), express. */
class Orders {
    static final String ORDER_KEYS = "id,orderid,uid,uname,status,refund_status,refund_remark,add_time,pays_time,confirm_time,"
            + "pays,pays_price,pays_sn,pays_status,express_type,express,express_sn,express_name,express_code,express_time,prices,"
            + "total,total_nums,coins,score,quan_id,quan_price,addr_name,addr_tele,addr_province,addr_city,addr_area,addr_address,"
            + "addr_zipcode,remain_pay_seconds,remark,remark_info,is_del,update_time";

    private final ShopServer s;

    Orders(ShopServer s) {
        this.s = s;
        s.routes.put("/cart/add", this::cartAdd);
        s.routes.put("/cart/update", this::cartUpdate);
        s.routes.put("/cart/delete", this::cartDelete);
        s.routes.put("/cart/lists", this::cartLists);
        s.routes.put("/order/transaction_detail", this::transactionDetail);
        s.routes.put("/order/add", this::orderAdd);
        s.routes.put("/order/get_pays_list", this::paysList);
        s.routes.put("/order/pay", this::pay);
        s.routes.put("/order/lists", this::orderLists);
        s.routes.put("/order/get", this::orderGet);
        s.routes.put("/order/orderClose", this::orderClose);
        s.routes.put("/order/delete", this::orderDelete);
        s.routes.put("/order/orderConfirm", this::orderConfirm);
        s.routes.put("/order/after_sale_info", r -> Accounts.with("reason_list", s.reasons));
        s.routes.put("/order/after_sale", this::afterSale);
        s.routes.put("/order/express", this::express);
        s.routes.put("/order_comment/add", this::orderComment);
        // The shop's side: the back office ships a paid order; the payment gateway reports a payment.
        s.routes.put("/admin/ship", this::ship);
        s.routes.put("/notify/pay", this::notifyPay);
    }

    // ---------------------------------------------------------------- cart

    private JsonObject saleItem(String id) {
        JsonObject item = find(s.items, "id", id);
        if (item == null || !Catalog.onSale(item)) throw new Fail("商品不存在或已下架");
        return item;
    }

    /** The SKU the row names; an item with SKUs needs one. */
    private JsonObject pickSku(JsonObject item, String skuId) {
        if (!item.has("skus") || item.getAsJsonArray("skus").size() == 0) return null;
        JsonObject sku = s.sku(item, skuId);
        if (sku == null) throw new Fail("请选择商品规格");
        return sku;
    }

    private static int stockOf(JsonObject item, JsonObject sku) {
        return sku != null ? integer(str(sku, "stock")) : integer(str(item, "stock"));
    }

    private JsonObject ownCart(JsonObject me, String id) {
        JsonObject row = find(s.carts, "id", id);
        return row != null && str(row, "uid").equals(str(me, "id")) ? row : null;
    }

    private JsonElement cartAdd(Req r) {
        JsonObject me = r.login();
        for (JsonElement e : r.arr("items")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject item = saleItem(str(p, "item_id"));
            JsonObject sku = pickSku(item, str(p, "sku_id"));
            String skuId = sku == null ? "" : str(sku, "id");
            JsonObject row = null;
            for (JsonObject c : s.carts) {
                if (str(c, "uid").equals(str(me, "id")) && str(c, "item_id").equals(str(item, "id")) && str(c, "sku_id").equals(skuId)) row = c;
            }
            int nums = Math.max(1, integer(str(p, "nums"))) + (row == null ? 0 : integer(str(row, "nums")));
            if (nums > stockOf(item, sku)) throw new Fail("库存不足");
            if (row == null) {
                row = new JsonObject();
                row.addProperty("id", nextId(s.carts));
                row.addProperty("uid", str(me, "id"));
                row.addProperty("item_id", str(item, "id"));
                row.addProperty("sku_id", skuId);
                row.addProperty("add_time", now());
                s.carts.add(row);
            }
            row.addProperty("nums", String.valueOf(nums));
        }
        r.message = "已加入购物车";
        return new JsonPrimitive(String.valueOf(cartCount(me)));
    }

    private int cartCount(JsonObject me) {
        int n = 0;
        for (JsonObject c : where(s.carts, c -> str(c, "uid").equals(str(me, "id")))) n += integer(str(c, "nums"));
        return n;
    }

    private JsonElement cartUpdate(Req r) {
        JsonObject me = r.login();
        for (JsonElement e : r.arr("items")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject row = ownCart(me, str(p, "id"));
            if (row == null) {
                for (JsonObject c : where(s.carts, c -> str(c, "uid").equals(str(me, "id")))) {
                    if (str(c, "item_id").equals(str(p, "item_id")) && (!has(p, "sku_id") || str(c, "sku_id").equals(str(p, "sku_id")))) row = c;
                }
            }
            if (row == null) throw new Fail("购物车商品不存在");
            int nums = integer(str(p, "nums"));
            if (nums < 1) throw new Fail("数量不能少于1件");
            JsonObject item = saleItem(str(row, "item_id"));
            if (nums > stockOf(item, s.sku(item, str(row, "sku_id")))) throw new Fail("库存不足");
            row.addProperty("nums", String.valueOf(nums));
        }
        return new JsonPrimitive(String.valueOf(cartCount(me)));
    }

    private JsonElement cartDelete(Req r) {
        JsonObject me = r.login();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : r.arr("items")) ids.add(e.isJsonPrimitive() ? e.getAsString() : str(e.getAsJsonObject(), "id"));
        s.carts.removeIf(c -> str(c, "uid").equals(str(me, "id")) && ids.contains(str(c, "id")));
        r.message = "删除成功";
        return new JsonPrimitive(String.valueOf(cartCount(me)));
    }

    private JsonObject cartView(JsonObject row) {
        JsonObject item = find(s.items, "id", str(row, "item_id"));
        JsonObject sku = s.sku(item, str(row, "sku_id"));
        JsonObject v = fill(row.deepCopy(), "id,uid,item_id,sku_id,nums,add_time");
        v.addProperty("price", money(dec(sku != null && has(sku, "price") ? str(sku, "price") : str(item, "price"))));
        v.add("item", s.catalog.itemView(item, null, false));
        JsonObject skuView = sku == null ? new JsonObject() : fill(sku.deepCopy(), "id,item_id,name,val,price,stock,img");
        skuView.addProperty("item_id", str(item, "id"));
        v.add("item_sku", skuView);
        return v;
    }

    private JsonElement cartLists(Req r) {
        JsonObject me = r.login();
        JsonArray list = new JsonArray();
        List<String> inCart = new ArrayList<>();
        for (JsonObject c : newest(where(s.carts, c -> str(c, "uid").equals(str(me, "id"))))) {
            if (find(s.items, "id", str(c, "item_id")) == null) continue;
            list.add(cartView(c));
            inCart.add(str(c, "item_id"));
        }
        JsonArray recommend = new JsonArray(), guess = new JsonArray();
        for (JsonObject i : s.items) {
            if (!Catalog.onSale(i) || inCart.contains(str(i, "id"))) continue;
            if (str(i, "is_hots").equals("1") && recommend.size() < 4) recommend.add(s.catalog.itemView(i, me, false));
            else if (guess.size() < 6) guess.add(s.catalog.itemView(i, me, false));
        }
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.add("recommend_item_list", recommend);
        out.add("guess_item_list", guess);
        return out;
    }

    // ---------------------------------------------------------------- checkout

    /** The rows being bought: the user's cart rows by id, or one "buy now" row; stock is checked. */
    private List<JsonObject> lines(Req r, JsonObject me) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.arr("cart_id_list")) {
            JsonObject row = ownCart(me, e.getAsString());
            if (row == null) throw new Fail("购物车商品已失效，请刷新");
            rows.add(row);
        }
        JsonObject one = r.obj("cart_item");
        if (rows.isEmpty() && has(one, "item_id")) {
            JsonObject row = new JsonObject();
            row.addProperty("id", "");
            row.addProperty("item_id", str(one, "item_id"));
            row.addProperty("sku_id", str(one, "sku_id"));
            row.addProperty("nums", String.valueOf(Math.max(1, integer(str(one, "nums")))));
            rows.add(row);
        }
        if (rows.isEmpty()) throw new Fail("请选择要结算的商品");
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject row : rows) {
            JsonObject item = saleItem(str(row, "item_id"));
            JsonObject sku = pickSku(item, str(row, "sku_id"));
            if (integer(str(row, "nums")) > stockOf(item, sku)) throw new Fail(str(item, "title") + " 库存不足");
            views.add(cartView(row));
        }
        return views;
    }

    private static class Quote {
        BigDecimal goods = BigDecimal.ZERO, express, quanPrice = BigDecimal.ZERO, total;
        int nums;
        JsonObject quan;
    }

    private Quote quote(JsonObject me, List<JsonObject> lines, String quanId) {
        Quote q = new Quote();
        for (JsonObject l : lines) {
            q.goods = q.goods.add(dec(str(l, "price")).multiply(BigDecimal.valueOf(integer(str(l, "nums")))));
            q.nums += integer(str(l, "nums"));
        }
        q.express = q.goods.compareTo(dec(str(s.shop, "free_express_over"))) >= 0 ? BigDecimal.ZERO : dec(str(s.shop, "express_fee"));
        if (!quanId.isEmpty() && !quanId.equals("0")) {
            q.quan = usableQuan(me, quanId, q.goods);
            q.quanPrice = dec(str(q.quan, "price")).min(q.goods);
        }
        q.total = q.goods.add(q.express).subtract(q.quanPrice).max(BigDecimal.ZERO);
        return q;
    }

    private JsonObject usableQuan(JsonObject me, String quanId, BigDecimal goods) {
        JsonObject quan = find(s.quans, "id", quanId);
        if (quan == null || !str(quan, "uid").equals(str(me, "id")) || !str(s.quanView(quan, goods), "can_use").equals("1")) {
            throw new Fail("该优惠券不可用");
        }
        return quan;
    }

    private JsonElement transactionDetail(Req r) {
        JsonObject me = r.login();
        List<JsonObject> lines = lines(r, me);
        Quote q = quote(me, lines, r.s("quan_id"));
        JsonObject address = r.s("address_id").isEmpty() ? s.accounts.defaultAddress(me) : s.accounts.ownAddress(r, r.s("address_id"));
        JsonObject out = new JsonObject();
        out.add("address", address == null ? new JsonObject() : address);
        out.add("cart_list", array(lines));
        out.addProperty("total_num", String.valueOf(q.nums));
        out.addProperty("total_price", money(q.total));
        out.addProperty("quan_price", money(q.quanPrice));
        out.addProperty("quan_nums", String.valueOf(s.usableQuans(me, q.goods).size()));
        out.addProperty("express", money(q.express));
        out.addProperty("score", String.valueOf(q.total.intValue()));
        return out;
    }

    private JsonElement orderAdd(Req r) {
        JsonObject me = r.login();
        List<JsonObject> lines = lines(r, me);
        if (r.s("user_address_id").isEmpty()) throw new Fail("请填写收货地址");
        JsonObject address = s.accounts.ownAddress(r, r.s("user_address_id"));
        Quote q = quote(me, lines, r.s("quan_id"));
        JsonObject o = new JsonObject();
        String id = nextId(s.orders);
        String orderid = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + String.format("%04d", integer(id));
        o.addProperty("id", id);
        o.addProperty("orderid", orderid);
        o.addProperty("uid", str(me, "id"));
        o.addProperty("uname", str(me, "username"));
        o.addProperty("status", "0");
        o.addProperty("add_time", now());
        o.addProperty("express_type", "1");
        o.addProperty("express", money(q.express));
        o.addProperty("prices", money(q.goods));
        o.addProperty("quan_id", q.quan == null ? "" : str(q.quan, "id"));
        o.addProperty("quan_price", money(q.quanPrice));
        o.addProperty("total", money(q.total));
        o.addProperty("total_nums", String.valueOf(q.nums));
        o.addProperty("coins", "0.00");
        o.addProperty("score", "0"); // the score spent on the order (shown as 积分抵扣); none is spent here
        o.addProperty("pays_status", "0");
        o.addProperty("is_del", "0");
        o.addProperty("remark", r.s("remark"));
        for (String k : new String[]{"name", "tele", "province", "city", "area", "address"}) o.addProperty("addr_" + k, str(address, k));
        JsonArray items = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject item = find(s.items, "id", str(l, "item_id"));
            JsonObject sku = s.sku(item, str(l, "sku_id"));
            int nums = integer(str(l, "nums"));
            if (sku != null) sku.addProperty("stock", String.valueOf(integer(str(sku, "stock")) - nums));
            else item.addProperty("stock", String.valueOf(integer(str(item, "stock")) - nums));
            item.addProperty("sales", String.valueOf(integer(str(item, "sales")) + nums));
            JsonObject oi = new JsonObject();
            oi.addProperty("id", String.valueOf(++s.serial));
            oi.addProperty("order_id", id);
            oi.addProperty("orderid", orderid);
            oi.addProperty("uid", str(me, "id"));
            oi.addProperty("item_id", str(item, "id"));
            oi.addProperty("sku_id", sku == null ? "" : str(sku, "id"));
            oi.addProperty("skus", sku == null ? "" : str(sku, "val"));
            oi.addProperty("title", str(item, "title"));
            oi.addProperty("img", sku != null && has(sku, "img") ? str(sku, "img") : str(item, "img"));
            oi.addProperty("price", str(l, "price"));
            oi.addProperty("nums", String.valueOf(nums));
            oi.addProperty("status", "0");
            oi.addProperty("add_time", now());
            items.add(oi);
        }
        o.add("items", items);
        if (q.quan != null) {
            q.quan.addProperty("used_status", "1");
            q.quan.addProperty("used_time", now());
        }
        s.orders.add(o);
        for (JsonObject l : lines) s.carts.removeIf(c -> has(l, "id") && str(c, "id").equals(str(l, "id")));
        JsonObject out = new JsonObject();
        out.addProperty("order_id", id);
        r.message = "下单成功";
        return out;
    }

    // ---------------------------------------------------------------- orders

    private JsonObject own(Req r, String id) {
        JsonObject o = find(s.orders, "id", id);
        if (o == null || !str(o, "uid").equals(str(r.login(), "id")) || str(o, "is_del").equals("1")) throw new Fail("订单不存在");
        return o;
    }

    private JsonObject orderView(JsonObject o) {
        JsonObject v = o.deepCopy();
        long left = str(o, "status").equals("0")
                ? Math.max(0, s.shop.get("pay_seconds").getAsLong() - (System.currentTimeMillis() - millis(str(o, "add_time"))) / 1000) : 0;
        v.addProperty("remain_pay_seconds", String.valueOf(left));
        JsonObject quan = find(s.quans, "id", str(o, "quan_id"));
        v.add("quan", quan == null ? new JsonObject() : s.quanView(quan, null));
        for (JsonElement e : v.getAsJsonArray("items")) fill(e.getAsJsonObject(), "id,order_id,orderid,item_id,sku_id,title,img,price,nums,skus,status");
        return fill(v, ORDER_KEYS);
    }

    private BigDecimal needPay(JsonObject o) {
        return dec(str(o, "total")).subtract(dec(str(o, "coins"))).max(BigDecimal.ZERO);
    }

    private JsonElement paysList(Req r) {
        JsonObject o = own(r, r.s("order_id"));
        if (!str(o, "status").equals("0")) throw new Fail("订单当前不可支付");
        JsonObject me = r.user;
        JsonObject out = new JsonObject();
        out.add("order", orderView(o));
        out.addProperty("need_pay", money(needPay(o)));
        out.addProperty("coins", money(dec(str(me, "coins"))));
        out.addProperty("order_coins", money(dec(str(o, "coins"))));
        out.addProperty("quan_nums", has(o, "quan_id") ? "0" : String.valueOf(s.usableQuans(me, dec(str(o, "prices"))).size()));
        out.add("pay_list", s.payList);
        return out;
    }

    private JsonElement pay(Req r) throws Exception {
        JsonObject me = r.login();
        String pays = r.s("pays");
        if (r.s("id").isEmpty()) {
            BigDecimal amount = dec(r.s("recharge_money"));
            if (amount.signum() <= 0) throw new Fail("请输入充值金额");
            if (!pays.equals("3") && !pays.equals("4")) throw new Fail("请选择支付方式");
            return gateway(r, payment("recharge", "", me, amount, pays), "余额充值");
        }
        JsonObject o = own(r, r.s("id"));
        if (!str(o, "status").equals("0")) throw new Fail("订单当前不可支付");
        String quanId = r.s("quan_id");
        JsonObject quan = null;
        BigDecimal quanPrice = BigDecimal.ZERO;
        if (!quanId.isEmpty() && !quanId.equals("0") && !has(o, "quan_id")) {
            quan = usableQuan(me, quanId, dec(str(o, "prices")));
            quanPrice = dec(str(quan, "price")).min(dec(str(o, "prices")));
        }
        BigDecimal need = needPay(o).subtract(quanPrice).max(BigDecimal.ZERO);
        BigDecimal coins = dec(r.s("coins"));
        if (coins.signum() < 0) throw new Fail("余额使用金额有误");
        if (coins.compareTo(dec(str(me, "coins"))) > 0) throw new Fail("余额不足");
        if (coins.compareTo(need) > 0) throw new Fail("余额使用金额超过应付金额");
        if (need.compareTo(coins) > 0 && !pays.equals("3") && !pays.equals("4")) throw new Fail("请选择支付方式");
        if (quan != null) {
            quan.addProperty("used_status", "1");
            quan.addProperty("used_time", now());
            o.addProperty("quan_id", str(quan, "id"));
            o.addProperty("quan_price", money(quanPrice));
            o.addProperty("total", money(dec(str(o, "total")).subtract(quanPrice).max(BigDecimal.ZERO)));
        }
        if (coins.signum() > 0) {
            me.addProperty("coins", money(dec(str(me, "coins")).subtract(coins)));
            o.addProperty("coins", money(dec(str(o, "coins")).add(coins)));
            s.coinLog(me, "2", coins, "订单支付", "订单 " + str(o, "orderid"));
        }
        if (needPay(o).signum() == 0) {
            paid(o, "", BigDecimal.ZERO, "");
            r.message = "支付成功";
            JsonObject out = new JsonObject();
            out.addProperty("pays", "");
            out.add("ali_pay_result", new JsonObject());
            out.add("wx_pay_result", new JsonObject());
            return out;
        }
        JsonObject p = payment("order", str(o, "id"), me, needPay(o), pays);
        o.addProperty("pays", pays);
        o.addProperty("pays_sn", str(p, "sn"));
        return gateway(r, p, str(s.shop, "shop_title") + " 订单 " + str(o, "orderid"));
    }

    private void paid(JsonObject o, String pays, BigDecimal amount, String sn) {
        o.addProperty("status", "1");
        o.addProperty("pays", pays);
        o.addProperty("pays_price", money(amount));
        o.addProperty("pays_sn", sn);
        o.addProperty("pays_status", "1");
        o.addProperty("pays_time", now());
    }

    private JsonObject payment(String kind, String orderId, JsonObject me, BigDecimal amount, String pays) {
        JsonObject p = new JsonObject();
        p.addProperty("id", nextId(s.payments));
        p.addProperty("sn", "P" + System.currentTimeMillis() + (++s.serial));
        p.addProperty("kind", kind);
        p.addProperty("order_id", orderId);
        p.addProperty("uid", str(me, "id"));
        p.addProperty("amount", money(amount));
        p.addProperty("pays", pays);
        p.addProperty("status", "0");
        p.addProperty("add_time", now());
        s.payments.add(p);
        return p;
    }

    /** The parameters the Alipay or WeChat app takes to pay this payment; it stays unpaid until /notify/pay. */
    private JsonElement gateway(Req r, JsonObject p, String subject) throws Exception {
        JsonObject out = new JsonObject(), ali = new JsonObject(), wx = new JsonObject();
        String sn = str(p, "sn");
        if (str(p, "pays").equals("3")) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", sn);
            biz.addProperty("total_amount", str(p, "amount"));
            biz.addProperty("subject", subject);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            String text = "app_id=" + enc(str(s.shop, "alipay_app_id")) + "&biz_content=" + enc(GSON.toJson(biz))
                    + "&charset=utf-8&method=alipay.trade.app.pay&notify_url=" + enc(s.base + "/notify/pay")
                    + "&sign_type=RSA2&timestamp=" + enc(now()) + "&version=1.0";
            // The request names sign_type RSA2, but the sign here is only a SHA-256 digest of the
            // text with pay_key appended. Alipay checks RSA2 as an RSA signature over SHA-256 made
            // with the app's private key, so the real Alipay service would not accept this
            // orderString.
            byte[] sign = MessageDigest.getInstance("SHA-256").digest((text + str(s.shop, "pay_key")).getBytes(StandardCharsets.UTF_8));
            ali.addProperty("orderString", text + "&sign=" + enc(Base64.getEncoder().encodeToString(sign)));
        } else {
            String nonce = randomHex(16), stamp = String.valueOf(System.currentTimeMillis() / 1000);
            String signStr = "appid=" + str(s.shop, "wx_app_id") + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid="
                    + str(s.shop, "wx_mch_id") + "&prepayid=wx" + sn + "&timestamp=" + stamp;
            wx.addProperty("appid", str(s.shop, "wx_app_id"));
            wx.addProperty("partnerid", str(s.shop, "wx_mch_id"));
            // The prepay id is built here from the payment's sn. With WeChat Pay, a prepay id
            // comes back from WeChat's own unified order call, so the WeChat app would not know
            // this one.
            wx.addProperty("prepayid", "wx" + sn);
            wx.addProperty("noncestr", nonce);
            wx.addProperty("timestamp", stamp);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("signstr", signStr);
            wx.addProperty("sign", md5(signStr + "&key=" + str(s.shop, "pay_key")).toUpperCase());
        }
        out.addProperty("pays", str(p, "pays"));
        out.add("ali_pay_result", ali);
        out.add("wx_pay_result", wx);
        r.message = "请在支付应用中完成付款";
        return out;
    }

    private static String enc(String v) throws Exception {
        return URLEncoder.encode(v, "UTF-8");
    }

    private JsonElement notifyPay(Req r) {
        JsonObject p = find(s.payments, "sn", r.s("sn"));
        if (p == null || !str(p, "status").equals("0")) throw new Fail("支付单不存在或已处理");
        p.addProperty("status", "1");
        BigDecimal amount = dec(str(p, "amount"));
        if (str(p, "kind").equals("recharge")) {
            JsonObject user = find(s.users, "id", str(p, "uid"));
            user.addProperty("coins", money(dec(str(user, "coins")).add(amount)));
            s.coinLog(user, "1", amount, "余额充值", "支付单 " + str(p, "sn"));
        } else {
            paid(find(s.orders, "id", str(p, "order_id")), str(p, "pays"), amount, str(p, "sn"));
        }
        return new JsonPrimitive(str(p, "sn"));
    }

    private JsonElement orderLists(Req r) {
        JsonObject me = r.login();
        String st = r.s("status"), kw = r.s("keywords").trim();
        List<String> states = st.equals("is_no") ? list("0") : st.equals("is_pay") ? list("1", "10") : st.equals("is_express") ? list("2")
                : st.equals("is_finish") ? list("3", "4", "5", "6") : st.equals("after_sale") ? list("8") : null;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : newest(where(s.orders, o -> str(o, "uid").equals(str(me, "id")) && !str(o, "is_del").equals("1")
                && (states == null || states.contains(str(o, "status")))
                && (kw.isEmpty() || str(o, "orderid").contains(kw) || str(o, "items").contains(kw))))) {
            rows.add(orderView(o));
        }
        return page(r, rows, new JsonObject());
    }

    private static List<String> list(String... v) {
        return java.util.Arrays.asList(v);
    }

    private JsonElement orderGet(Req r) {
        JsonObject out = new JsonObject();
        out.add("order", orderView(own(r, r.s("id"))));
        out.addProperty("shop_title", str(s.shop, "shop_title"));
        out.addProperty("service_url", str(s.shop, "service_url"));
        return out;
    }

    private JsonElement orderClose(Req r) {
        JsonObject o = own(r, r.s("id"));
        if (!str(o, "status").equals("0")) throw new Fail("只有待付款的订单可以取消");
        s.closeOrder(o, r.s("reason"));
        r.message = "订单已取消";
        return new JsonPrimitive(str(o, "id"));
    }

    private JsonElement orderDelete(Req r) {
        JsonObject o = own(r, r.s("id"));
        if (!str(o, "status").equals("9")) throw new Fail("只有已取消的订单可以删除");
        o.addProperty("is_del", "1");
        r.message = "订单已删除";
        return new JsonPrimitive(str(o, "id"));
    }

    private JsonElement orderConfirm(Req r) {
        JsonObject o = own(r, r.s("id"));
        if (!str(o, "status").equals("2")) throw new Fail("订单尚未发货");
        o.addProperty("status", "3");
        o.addProperty("confirm_time", now());
        int score = dec(str(o, "total")).intValue(); // points earned: one per yuan paid
        if (score > 0) {
            r.user.addProperty("score", String.valueOf(integer(str(r.user, "score")) + score));
            s.scoreLog(r.user, "2", score, "购物赠送积分", "order", str(o, "id"));
        }
        r.message = "已确认收货";
        return new JsonPrimitive(str(o, "id"));
    }

    private JsonElement afterSale(Req r) {
        JsonObject o = own(r, r.s("order_id"));
        if (!list("1", "2", "3", "4", "5", "6").contains(str(o, "status"))) throw new Fail("该订单不能申请售后");
        if (r.s("type").trim().isEmpty()) throw new Fail("请选择售后原因");
        o.addProperty("status", "8");
        o.addProperty("refund_status", "0");
        o.addProperty("refund_remark", r.s("type").trim() + (r.s("reason").trim().isEmpty() ? "" : "：" + r.s("reason").trim()));
        o.addProperty("update_time", now());
        r.message = "售后申请已提交";
        return new JsonPrimitive(str(o, "id"));
    }

    private JsonElement express(Req r) {
        JsonObject o = own(r, r.s("order_id"));
        if (!has(o, "express_sn")) throw new Fail("订单尚未发货");
        JsonObject express = s.shop.getAsJsonObject("express").deepCopy();
        express.addProperty("url", s.base + "/page/express?sn=" + str(o, "express_sn"));
        JsonObject out = new JsonObject();
        out.addProperty("express_sn", str(o, "express_sn"));
        out.addProperty("express_code", str(o, "express_code"));
        out.add("express", express);
        out.addProperty("info", s.expressInfo(o));
        return out;
    }

    private JsonElement orderComment(Req r) {
        JsonObject me = r.login();
        JsonObject o = own(r, r.s("order_id"));
        if (!str(o, "status").equals("3")) throw new Fail("确认收货后才能评价");
        if (r.s("comment").trim().isEmpty()) throw new Fail("请输入评价内容");
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject oi = e.getAsJsonObject();
            if (str(oi, "status").equals("1")) continue;
            JsonObject c = new JsonObject();
            c.addProperty("id", nextId(s.comments));
            c.addProperty("pid", "0");
            c.addProperty("uid", str(me, "id"));
            c.addProperty("uname", str(me, "username"));
            c.addProperty("item_id", str(oi, "item_id"));
            c.addProperty("order_item_id", str(oi, "id"));
            c.addProperty("content", r.s("comment").trim());
            c.addProperty("rate", dec(r.s("comment_info")).signum() > 0 ? r.s("comment_info") : "5");
            c.addProperty("status", "1");
            c.addProperty("add_time", now());
            c.add("item_comment_img_list", new JsonArray());
            s.comments.add(c);
            oi.addProperty("status", "1");
        }
        o.addProperty("status", "4");
        r.message = "评价成功";
        return new JsonPrimitive(str(o, "id"));
    }

    private JsonElement ship(Req r) {
        JsonObject o = find(s.orders, "id", r.s("order_id"));
        if (o == null || !str(o, "status").equals("1")) throw new Fail("只有待发货的订单可以发货");
        JsonObject express = s.shop.getAsJsonObject("express");
        o.addProperty("status", "2");
        o.addProperty("express_sn", r.s("express_sn").isEmpty() ? "SF" + System.currentTimeMillis() % 10000000000L : r.s("express_sn"));
        o.addProperty("express_name", str(express, "express_name"));
        o.addProperty("express_code", str(express, "express_code"));
        o.addProperty("express_time", now());
        return new JsonPrimitive(str(o, "express_sn"));
    }
}
