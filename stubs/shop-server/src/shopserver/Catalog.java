/*
 * Serves the shop's catalogue endpoints from in-memory JSON lists held on the shared ShopServer,
 * registering every handler in the server's route map when constructed. Item, list, favourite and
 * history responses go through itemView, which copies the stored item and adds derived stock, sale
 * rate, comment and favourite counts and its category before fill applies the key list. Some reads
 * also write to that shared state: an item or brand lookup raises its hit count, and a logged-in
 * item view creates or refreshes the user's history entry. Adding a comment against an order item
 * marks that order item as rated, and when every item in the order is rated it sets the order's
 * status to 4.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static shopserver.ShopServer.*;

/** Settings, home sections, items, categories, brands, topics, comments, favourites and history. */
class Catalog {
    static final String ITEM_KEYS = "id,title,img,abst,info,type,price,mprice,cprice,temai_price,temai_stime,temai_etime,"
            + "stime,etime,remain_seconds,remain_stock,stock,sale_rate,sales,comments,rates,hits,favs,is_favs,is_best,is_hots,"
            + "is_new,is_del,status,brand_id,cate_id,sn,units,weight,express,discount,score,tags,ordid,share_img,share_title,add_time";
    static final String CATE_KEYS = "id,pid,spid,name,img,ad_img,ad_url,is_hots,ordid,remark,status,add_time,update_time";

    private final ShopServer s;

    Catalog(ShopServer s) {
        this.s = s;
        s.routes.put("/public/settings", r -> s.publicSettings);
        s.routes.put("/index/index", this::index);
        s.routes.put("/index/hot_item_list", r -> page(r, views(hotItems(), r.user), new JsonObject()));
        s.routes.put("/item/get", this::itemGet);
        s.routes.put("/item/lists", this::itemLists);
        s.routes.put("/item_cate/lists", this::cateLists);
        s.routes.put("/item_brand/lists", r -> page(r, byOrd(s.brands), new JsonObject()));
        s.routes.put("/item_brand/get", r -> Accounts.with("info", brand(r.s("id"))));
        s.routes.put("/topic/lists", this::topicLists);
        s.routes.put("/item_comment/lists", this::commentLists);
        s.routes.put("/item_comment/add", this::commentAdd);
        s.routes.put("/item_comment_img/add", this::commentImgAdd);
        s.routes.put("/item_favs/add", this::favsAdd);
        s.routes.put("/item_favs/delete", this::favsDelete);
        s.routes.put("/item_favs/lists", this::favsLists);
        s.routes.put("/item_history/lists", this::historyLists);
    }

    // ---------------------------------------------------------------- items

    static boolean onSale(JsonObject item) {
        return !str(item, "status").equals("0") && !str(item, "is_del").equals("1");
    }

    private List<JsonObject> hotItems() {
        List<JsonObject> list = where(s.items, i -> onSale(i) && str(i, "is_hots").equals("1"));
        list.sort(Comparator.comparing((JsonObject i) -> -integer(str(i, "sales"))));
        return list;
    }

    static int stock(JsonObject item) {
        if (!item.has("skus")) return integer(str(item, "stock"));
        int sum = 0;
        for (JsonElement e : item.getAsJsonArray("skus")) sum += integer(str(e.getAsJsonObject(), "stock"));
        return sum;
    }

    JsonObject itemView(JsonObject item, JsonObject user, boolean full) {
        JsonObject v = item.deepCopy();
        String id = str(item, "id");
        v.remove("skus");
        v.remove("imgs");
        v.remove("end_ms");
        v.remove("flash_hours");
        int stock = stock(item), sales = integer(str(item, "sales"));
        v.addProperty("stock", String.valueOf(stock));
        v.addProperty("remain_stock", String.valueOf(stock));
        v.addProperty("sale_rate", sales + stock == 0 ? "0" : BigDecimal.valueOf(sales)
                .divide(BigDecimal.valueOf(sales + stock), 2, RoundingMode.HALF_UP).toPlainString());
        v.addProperty("comments", String.valueOf(where(s.comments, c -> str(c, "item_id").equals(id) && has0(c)).size()));
        v.addProperty("favs", String.valueOf(where(s.favs, f -> str(f, "item_id").equals(id)).size()));
        v.addProperty("is_favs", user != null && isFav(user, id) ? "1" : "0");
        if (!has(v, "type")) v.addProperty("type", "1");
        if (item.has("end_ms")) {
            v.addProperty("remain_seconds", String.valueOf(Math.max(0, (item.get("end_ms").getAsLong() - System.currentTimeMillis()) / 1000)));
        }
        JsonObject cate = find(s.cates, "id", str(item, "cate_id"));
        v.add("item_cate", cate == null ? new JsonObject() : fill(cate.deepCopy(), CATE_KEYS));
        if (full) {
            JsonArray imgs = new JsonArray();
            int n = 0;
            for (JsonElement e : item.has("imgs") ? item.getAsJsonArray("imgs") : new JsonArray()) {
                JsonObject img = new JsonObject();
                img.addProperty("id", String.valueOf(++n));
                img.addProperty("item_id", id);
                img.addProperty("img", e.getAsString());
                img.addProperty("type", "1");
                img.addProperty("status", "1");
                img.addProperty("add_time", str(item, "add_time"));
                imgs.add(img);
            }
            v.add("item_img_list", imgs);
            v.add("service_list", s.shop.get("services"));
        } else {
            v.addProperty("info", "");
        }
        return fill(v, ITEM_KEYS);
    }

    private List<JsonObject> views(List<JsonObject> items, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items) out.add(itemView(i, user, false));
        return out;
    }

    private boolean isFav(JsonObject user, String itemId) {
        return !where(s.favs, f -> str(f, "uid").equals(str(user, "id")) && str(f, "item_id").equals(itemId)).isEmpty();
    }

    private static boolean has0(JsonObject comment) {
        return str(comment, "pid").isEmpty() || str(comment, "pid").equals("0");
    }

    private JsonElement index(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject sec : s.home) {
            JsonObject v = new JsonObject();
            String type = str(sec, "type");
            v.addProperty("type", type);
            v.add("ad_list", sec.has("ad_list") ? sec.get("ad_list") : new JsonArray());
            v.add("article_list", sec.has("article_list") ? sec.get("article_list") : new JsonArray());
            List<JsonObject> itemList = new ArrayList<>();
            JsonArray topicList = new JsonArray();
            if (type.equals("hot_item")) {
                List<JsonObject> hot = hotItems();
                itemList = views(hot.subList(0, Math.min(10, hot.size())), r.user);
            }
            if (type.equals("topic") && sec.has("topic_ids")) {
                for (JsonElement e : sec.getAsJsonArray("topic_ids")) {
                    JsonObject topic = find(s.topics, "id", e.getAsString());
                    if (topic == null) continue;
                    List<JsonObject> items = where(s.items, i -> onSale(i) && str(i, "topic_id").equals(str(topic, "id")));
                    JsonObject t = new JsonObject();
                    t.add("topic", topic);
                    t.add("item_list", array(views(items.subList(0, Math.min(4, items.size())), r.user)));
                    topicList.add(t);
                }
            }
            v.add("item_list", array(itemList));
            v.add("topic_list", topicList);
            list.add(v);
        }
        return Accounts.with("list", list);
    }

    private JsonElement itemGet(Req r) {
        JsonObject item = find(s.items, "id", r.s("id"));
        if (item == null || !onSale(item)) throw new Fail("商品不存在或已下架");
        String id = str(item, "id");
        JsonObject me = r.user;
        item.addProperty("hits", String.valueOf(integer(str(item, "hits")) + 1));
        JsonObject out = new JsonObject();
        out.add("info", itemView(item, me, true));
        JsonArray skus = new JsonArray();
        for (JsonElement e : item.has("skus") ? item.getAsJsonArray("skus") : new JsonArray()) {
            JsonObject sku = fill(e.getAsJsonObject().deepCopy(), "id,item_id,name,val,price,stock,safe_stock,sn,img");
            sku.addProperty("item_id", id);
            skus.add(sku);
        }
        out.add("item_sku_list", skus);
        List<JsonObject> comments = newest(where(s.comments, c -> str(c, "item_id").equals(id) && has0(c)));
        JsonArray commentList = new JsonArray();
        for (JsonObject c : comments.subList(0, Math.min(2, comments.size()))) commentList.add(commentView(c));
        out.add("item_comment_list", commentList);
        List<JsonObject> guess = where(s.items, i -> onSale(i) && !str(i, "id").equals(id));
        guess.sort(Comparator.comparing((JsonObject i) -> str(i, "cate_id").equals(str(item, "cate_id")) ? 0 : 1));
        out.add("guess_item_list", array(views(guess.subList(0, Math.min(6, guess.size())), me)));
        int cartNum = 0;
        JsonObject address = null;
        if (me != null) {
            for (JsonObject c : where(s.carts, c -> str(c, "uid").equals(str(me, "id")))) cartNum += integer(str(c, "nums"));
            JsonObject h = find(where(s.history, x -> str(x, "uid").equals(str(me, "id"))), "item_id", id);
            if (h == null) {
                h = new JsonObject();
                h.addProperty("id", nextId(s.history));
                h.addProperty("uid", str(me, "id"));
                h.addProperty("item_id", id);
                s.history.add(h);
            }
            h.addProperty("add_time", now());
            address = s.accounts.defaultAddress(me);
        }
        out.addProperty("cart_num", String.valueOf(cartNum));
        JsonObject share = new JsonObject();
        share.addProperty("title", str(item, "title"));
        share.addProperty("content", str(item, "abst"));
        share.addProperty("url", s.base + "/page/item?id=" + id);
        share.addProperty("img", str(item, "img"));
        out.add("share_info", share);
        out.addProperty("service_img", str(s.shop, "service_img"));
        out.addProperty("service_url", str(s.shop, "service_url"));
        out.add("ad", s.shop.has("item_ad") ? s.shop.get("item_ad") : new JsonObject());
        out.addProperty("address_title", address == null ? "" : "送至 " + str(address, "province") + str(address, "city") + str(address, "area"));
        out.addProperty("address_subtitle", address == null ? "" : str(s.shop, "delivery_note"));
        out.addProperty("is_need_add_address", me != null && address == null ? "1" : "0");
        out.addProperty("limit_info", "");
        out.addProperty("purchase_notice_url", s.base + "/page/notice");
        return out;
    }

    private JsonElement itemLists(Req r) {
        String kw = r.s("keyword").trim().toLowerCase(), cate = r.s("cate_id"), topic = r.s("topic_id"), brand = r.s("brand_id");
        String fk = r.s("filter_key");
        boolean flash = fk.equals("hot_today");
        List<JsonObject> rows = where(s.items, i -> onSale(i)
                && (kw.isEmpty() || str(i, "title").toLowerCase().contains(kw) || str(i, "abst").toLowerCase().contains(kw))
                && (cate.isEmpty() || str(i, "cate_id").equals(cate) || str(find(s.cates, "id", str(i, "cate_id")), "pid").equals(cate))
                && (topic.isEmpty() || str(i, "topic_id").equals(topic))
                && (brand.isEmpty() || str(i, "brand_id").equals(brand))
                && (!flash || i.has("end_ms") && i.get("end_ms").getAsLong() > System.currentTimeMillis()));
        rows.sort(Comparator.comparing((JsonObject i) -> integer(str(i, "ordid"))).thenComparing(i -> integer(str(i, "id"))));
        int cut = fk.lastIndexOf('_');
        if (!flash && cut > 0) {
            String field = fk.substring(0, cut);
            Comparator<JsonObject> by = Comparator.comparing((JsonObject i) -> dec(str(i, field)));
            rows.sort(fk.endsWith("_desc") ? by.reversed() : by);
        }
        JsonObject out = new JsonObject();
        out.add("ad_list", flash && s.shop.has("flash_ads") ? s.shop.get("flash_ads") : new JsonArray());
        JsonObject b = find(s.brands, "id", brand);
        if (b != null) {
            out.add("brand_info", b);
            JsonObject share = new JsonObject();
            share.addProperty("title", str(b, "title"));
            share.addProperty("content", str(b, "abst"));
            share.addProperty("url", s.base + "/page/brand?id=" + str(b, "id"));
            share.addProperty("img", str(b, "img"));
            out.add("share_info", share);
        }
        JsonObject t = find(s.topics, "id", topic);
        if (t != null) out.add("topic", t);
        JsonArray filters = new JsonArray();
        String[][] names = {{"sales", "销量"}, {"price", "价格"}, {"hits", "人气"}};
        for (String[] f : names) {
            JsonObject o = new JsonObject();
            o.addProperty("field", f[0]);
            o.addProperty("title", f[1]);
            filters.add(o);
        }
        out.add("filter_list", filters);
        out.add("item_cate_list", array(cates(cate.isEmpty() ? "-" : cate)));
        return page(r, views(rows, r.user), out);
    }

    // ---------------------------------------------------------------- categories, brands, topics

    private static List<JsonObject> byOrd(List<JsonObject> list) {
        List<JsonObject> out = where(list, o -> !str(o, "status").equals("0"));
        out.sort(Comparator.comparing((JsonObject o) -> integer(str(o, "ordid"))).thenComparing(o -> integer(str(o, "id"))));
        return out;
    }

    private List<JsonObject> cates(String pid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : byOrd(where(s.cates, c -> str(c, "pid").equals(pid)))) out.add(fill(c.deepCopy(), CATE_KEYS));
        return out;
    }

    private JsonElement cateLists(Req r) {
        String pid = r.s("pid").isEmpty() ? "0" : r.s("pid");
        List<JsonObject> list = cates(pid);
        if (pid.equals("0") && !s.brands.isEmpty()) {
            JsonObject brands = new JsonObject();
            brands.addProperty("id", "brand");
            brands.addProperty("pid", "0");
            brands.addProperty("name", str(s.shop, "brand_cate_name"));
            list.add(fill(brands, CATE_KEYS));
        }
        JsonObject pp = new JsonObject();
        pp.addProperty("perPage", String.valueOf(Math.max(1, list.size())));
        r.data.add("pageParams", pp);
        return page(r, list, new JsonObject());
    }

    private JsonObject brand(String id) {
        JsonObject b = find(s.brands, "id", id);
        if (b == null) throw new Fail("品牌不存在");
        b.addProperty("hits", String.valueOf(integer(str(b, "hits")) + 1));
        return b;
    }

    private JsonElement topicLists(Req r) {
        String cate = r.s("cate_id");
        return page(r, byOrd(where(s.topics, t -> cate.isEmpty() || cate.equals("0") || str(t, "cate_id").equals(cate))), new JsonObject());
    }

    // ---------------------------------------------------------------- comments

    private JsonObject commentView(JsonObject c) {
        JsonObject v = fill(c.deepCopy(), "id,pid,uid,uname,item_id,order_item_id,content,rate,likes,reply_num,status,add_time,publish_time");
        if (!v.has("item_comment_img_list")) v.add("item_comment_img_list", new JsonArray());
        return v;
    }

    private JsonElement commentLists(Req r) {
        String item = r.s("item_id"), pid = r.s("pid").isEmpty() ? "0" : r.s("pid"), uid = r.s("uid");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : newest(where(s.comments, c -> str(c, "item_id").equals(item)
                && (pid.equals("0") ? has0(c) : str(c, "pid").equals(pid)) && (uid.isEmpty() || str(c, "uid").equals(uid))))) {
            rows.add(commentView(c));
        }
        return page(r, rows, new JsonObject());
    }

    private JsonElement commentAdd(Req r) {
        JsonObject me = r.login();
        JsonObject item = find(s.items, "id", r.s("item_id"));
        if (item == null) throw new Fail("商品不存在");
        String content = r.s("content").trim();
        if (content.isEmpty()) throw new Fail("请输入评价内容");
        JsonObject orderItem = null, order = null;
        for (JsonObject o : where(s.orders, o -> str(o, "uid").equals(str(me, "id")))) {
            for (JsonElement e : o.getAsJsonArray("items")) {
                if (str(e.getAsJsonObject(), "id").equals(r.s("order_item_id"))) {
                    orderItem = e.getAsJsonObject();
                    order = o;
                }
            }
        }
        if (!r.s("order_item_id").isEmpty()) {
            if (orderItem == null || !str(orderItem, "item_id").equals(str(item, "id"))) throw new Fail("订单商品不存在");
            if (!str(order, "status").equals("3")) throw new Fail("确认收货后才能评价");
            if (str(orderItem, "status").equals("1")) throw new Fail("该商品已评价");
        }
        BigDecimal rate = dec(r.s("rate"));
        if (rate.signum() <= 0) rate = BigDecimal.valueOf(5);
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId(s.comments));
        c.addProperty("pid", "0");
        c.addProperty("uid", str(me, "id"));
        c.addProperty("uname", str(me, "username"));
        c.addProperty("item_id", str(item, "id"));
        c.addProperty("order_item_id", r.s("order_item_id"));
        c.addProperty("content", content);
        c.addProperty("rate", rate.min(BigDecimal.valueOf(5)).stripTrailingZeros().toPlainString());
        c.addProperty("likes", "0");
        c.addProperty("reply_num", "0");
        c.addProperty("status", "1");
        c.addProperty("add_time", now());
        c.addProperty("publish_time", now());
        c.add("item_comment_img_list", new JsonArray());
        s.comments.add(c);
        if (orderItem != null) {
            orderItem.addProperty("status", "1");
            boolean all = true;
            for (JsonElement e : order.getAsJsonArray("items")) all &= str(e.getAsJsonObject(), "status").equals("1");
            if (all) order.addProperty("status", "4");
        }
        JsonObject out = new JsonObject();
        out.addProperty("comment_id", str(c, "id"));
        out.addProperty("comments", String.valueOf(where(s.comments, x -> str(x, "item_id").equals(str(item, "id")) && has0(x)).size()));
        r.message = "评价成功";
        return out;
    }

    private JsonElement commentImgAdd(Req r) {
        JsonObject me = r.login();
        JsonObject c = find(s.comments, "id", r.s("item_comment_id"));
        if (c == null || !str(c, "uid").equals(str(me, "id"))) throw new Fail("评价不存在");
        JsonArray imgs = c.getAsJsonArray("item_comment_img_list");
        JsonObject img = new JsonObject();
        img.addProperty("id", String.valueOf(imgs.size() + 1));
        img.addProperty("item_comment_id", str(c, "id"));
        img.addProperty("img", s.upload(r.s("img")));
        img.addProperty("add_time", now());
        imgs.add(img);
        return new JsonPrimitive(str(img, "img"));
    }

    // ---------------------------------------------------------------- favourites and history

    private JsonElement favsAdd(Req r) {
        JsonObject me = r.login();
        JsonObject item = find(s.items, "id", r.s("item_id"));
        if (item == null) throw new Fail("商品不存在");
        if (!isFav(me, str(item, "id"))) {
            JsonObject f = new JsonObject();
            f.addProperty("id", nextId(s.favs));
            f.addProperty("uid", str(me, "id"));
            f.addProperty("item_id", str(item, "id"));
            f.addProperty("add_time", now());
            s.favs.add(f);
        }
        r.message = "收藏成功";
        return new JsonPrimitive("");
    }

    private JsonElement favsDelete(Req r) {
        JsonObject me = r.login();
        s.favs.removeIf(f -> str(f, "uid").equals(str(me, "id")) && str(f, "item_id").equals(r.s("item_id")));
        r.message = "已取消收藏";
        return new JsonPrimitive("");
    }

    private JsonElement favsLists(Req r) {
        JsonObject me = r.login();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : newest(where(s.favs, f -> str(f, "uid").equals(str(me, "id"))))) {
            JsonObject item = find(s.items, "id", str(f, "item_id"));
            if (item != null) rows.add(itemView(item, me, false));
        }
        return page(r, rows, new JsonObject());
    }

    private JsonElement historyLists(Req r) {
        JsonObject me = r.login();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : newest(where(s.history, h -> str(h, "uid").equals(str(me, "id"))))) {
            JsonObject item = find(s.items, "id", str(h, "item_id"));
            if (item == null) continue;
            JsonObject v = h.deepCopy();
            v.add("item", itemView(item, me, false));
            rows.add(v);
        }
        return page(r, rows, new JsonObject());
    }
}
