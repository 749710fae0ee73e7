/*
 * Stand-in for the app's backend API server (not here): its endpoints, by area, with the
 * parameters the app's screens send and the fields its entities read back.
 */
package com.example.backend;

import com.example.backend.BackendServer.Fail;
import com.example.backend.Store.Comment;
import com.example.backend.Store.Plan;
import com.example.backend.Store.Post;
import com.example.backend.Store.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.example.backend.BackendServer.FAIL;
import static com.example.backend.Store.m;
import static com.example.backend.Store.page;

/**
 * Registers handlers on a BackendServer by path, in three groups: account, people and explore.
 * Each handler reads request parameters through r.p or r.need and the caller through r.me or
 * r.viewer, then reads or changes the shared Store and returns a map, a list or null. Rejected
 * requests throw Fail with the FAIL code and a message; the helpers registered, other and post do
 * the same when a phone number, user or post is not found. List endpoints cut their results with
 * Store.page into pages of Store.PAGE entries and map each entry to a row built by the Store.
 * Index/index first filters people through matches and within, then orders them by its cate
 * parameter.
 */
final class Routes {

    static void add(BackendServer s) {
        account(s, s.store);
        people(s, s.store);
        explore(s, s.store);
    }

    // 注册、登录、资料、入会与 PLUS
    private static void account(BackendServer s, Store st) {
        s.route("Index/sendcode", r -> {
            st.sendCode(r.need("tel", "请输入正确手机号"));
            return null;
        });
        s.route("Index/ctel", r -> m("status", Store.flag(st.userByTel(r.p("tel")) != null)));
        s.route("Index/register", r -> {
            if (st.userByTel(r.p("tel")) != null) throw new Fail(FAIL, "该手机号已注册");
            String password = r.need("password", "请输入密码");
            st.checkCode(r.p("tel"), r.p("code"));
            User u = st.addUser(r.p("tel"), password, null);
            u.qudao = r.p("qudao");
            u.online = "1";
            return st.login(u);
        });
        s.route("Index/login", r -> {
            User u = registered(st, r.p("tel"));
            if (!u.password.equals(r.p("password"))) throw new Fail(FAIL, "密码错误");
            u.online = "1";
            return st.login(u);
        });
        s.route("Index/forget", r -> {
            User u = registered(st, r.p("tel"));
            String password = r.need("password", "请输入密码");
            st.checkCode(u.tel, r.p("code"));
            u.password = password;
            return null;
        });
        s.route("Index/start", r -> {
            User u = r.me();
            u.online = "1";
            return st.login(u);
        });
        s.route("Index/username", r -> {
            User u = r.me();
            u.name = r.need("name", "请输入昵称");
            if ("1".equals(u.step)) u.step = "2";
            return st.login(u);
        });
        s.route("Index/filldata", r -> {
            User u = r.me();
            st.edit(u, r.q);
            u.step = "4";
            return st.login(u);
        });
        s.route("Member/edituser", r -> {
            User u = r.me();
            st.edit(u, r.q);
            return st.login(u);
        });
        s.route("Member/info", r -> st.own(r.me()));
        s.route("Member/setsayhello", r -> {
            r.me().ishello = Store.flag("1".equals(r.p("status")));
            return null;
        });
        s.route("Member/logout", r -> {
            r.me().online = "0";
            return null;
        });
        s.route("Member/signout", r -> {
            st.remove(r.me());
            return null;
        });
        s.route("Index/paydata", r -> {
            r.me();
            Plan p = st.plan("1");
            return m("id", p.id, "name", p.name, "price", p.totalprice);
        });
        s.route("Index/shiyt", r -> m("isshi", Store.flag(r.me().trial)));
        s.route("Member/buyvip", r -> {
            User u = r.me();
            Map<String, Object> m = st.own(u);
            List<Object> plans = new ArrayList<>(), perks = new ArrayList<>();
            for (Plan p : Store.PLANS)
                if (p.cate.equals("2")) plans.add(m("id", p.id, "name", p.name, "abbreviation1", p.abbreviation1,
                        "totalprice", p.totalprice, "uprice", p.uprice, "company", p.company));
            for (String t : Store.PERKS) perks.add(m("title", t, "vimg", ""));
            return m("isvip", Store.flag(u.vip()), "exp_time", m.get("exp_time"), "exp_day", m.get("exp_day"),
                    "photo", u.photo, "viplist", plans, "pluslist", perks);
        });
        // 下单；支付结果由支付服务通知（测试调用 Store.markPaid）
        s.route("Lay/index", r -> {
            r.me();
            Plan p = st.plan(r.p("vid"));
            if (p == null) throw new Fail(FAIL, "套餐不存在");
            String sn = st.nextSn();
            return m("sn", sn, "str", "out_trade_no=" + sn + "&total_amount=" + p.totalprice + "&subject=" + p.name
                    + "&pay_type=" + r.p("type"));
        });
    }

    // 遇见、搜索、用户主页、关注、拉黑、举报、打招呼、我的名单
    private static void people(BackendServer s, Store st) {
        s.route("Index/looks", r -> {
            List<User> l = st.people(null);
            l.sort(Comparator.comparingInt(u -> -st.fans(u).size()));
            return page(l, r.page()).stream().map(st::brief).collect(Collectors.toList());
        });
        s.route("Index/index", r -> {
            User me = r.me();
            if (!r.p("keys").isEmpty()) st.search(me, r.p("keys"));
            List<User> l = st.people(me);
            l.removeIf(u -> !matches(u, r));
            // cate 是每次刷新轮换的排序：1 最新注册 2 在线优先 3 会员优先 4 粉丝最多 5 最早注册
            switch (r.p("cate")) {
                case "2": l.sort(Comparator.comparing((User u) -> !"1".equals(u.online))); break;
                case "3": l.sort(Comparator.comparing((User u) -> !u.vip())); break;
                case "4": l.sort(Comparator.comparingInt(u -> -st.fans(u).size())); break;
                case "5": Collections.reverse(l); break;
            }
            return page(l, r.page()).stream().map(st::brief).collect(Collectors.toList());
        });
        s.route("Index/keylist", r -> searchKeys(st, r.me()));
        s.route("Index/clearkey", r -> {
            User me = r.me();
            st.history.remove(me.uid);
            return searchKeys(st, me);
        });
        s.route("Index/view", r -> {
            User v = r.viewer(), u = other(st, r.p("vuid"));
            if (v != null && v != u) st.visit(v.uid, u.uid);
            return st.profile(u, v);
        });
        s.route("Index/gzuser", r -> {
            User me = r.me(), u = other(st, r.p("buid"));
            if (me == u) throw new Fail(FAIL, "不能关注自己");
            st.follow(me.uid, u.uid, true);
            return null;
        });
        s.route("Index/gzcancel", r -> {
            st.follow(r.me().uid, r.p("buid"), false);
            return null;
        });
        s.route("Index/blackuser", r -> {
            User me = r.me(), u = other(st, r.p("buid"));
            if (me == u) throw new Fail(FAIL, "不能拉黑自己");
            st.black(me.uid, u.uid, true);
            return null;
        });
        s.route("Index/cancelblack", r -> {
            st.black(r.me().uid, r.p("buid"), false);
            return null;
        });
        s.route("Index/report", r -> {
            r.me();
            other(st, r.p("buid"));
            r.need("content", "请输入举报内容");
            st.reports.add(new java.util.TreeMap<>(r.q));
            return null;
        });
        s.route("Index/sayhello", r -> {
            User me = r.me();
            List<Object> l = new ArrayList<>();
            for (User u : st.people(me))
                if (l.size() < 9 && st.hellos.stream().noneMatch(h -> h[0].equals(me.uid) && h[1].equals(u.uid))) l.add(st.brief(u));
            return l;
        });
        s.route("Index/nsend", r -> {
            User me = r.me();
            for (String id : r.need("buid", "请至少选择一位打招呼的人").split(","))
                st.hellos.add(new String[]{me.uid, other(st, id).uid});
            return null;
        });
        s.route("Member/guanzhu", r -> {
            User me = r.me();
            return rows(st, st.related(st.follows, me.uid, me), r.page());
        });
        s.route("Member/fans", r -> rows(st, st.fans(r.me()), r.page()));
        s.route("Member/visitor", r -> {
            User me = r.me();
            return rows(st, st.related(st.visits, me.uid, me), r.page());
        });
        s.route("Member/blacklist", r -> {
            User me = r.me();
            return rows(st, st.related(st.blacks, me.uid, me), r.page());
        });
    }

    // 动态、评论、点赞、上传、反馈、消息
    private static void explore(BackendServer s, Store st) {
        s.route("Dy/dylist", r -> {
            User me = r.me();
            List<Post> l = new ArrayList<>();
            for (Post p : st.posts.values()) {
                User a = st.user(p.uid);
                boolean in;
                switch (r.p("type")) {
                    case "2": in = Store.has(st.follows, me.uid, a.uid); break;
                    case "3": in = p.zans.containsKey(me.uid); break;
                    case "4": in = a == me; break;
                    default: in = true;
                }
                if (in && !st.hidden(me, a)) l.add(0, p);
            }
            return posts(st, l, r.page(), me);
        });
        s.route("Dy/userdylist", r -> {
            User u = other(st, r.p("vuid"));
            List<Post> l = new ArrayList<>();
            for (Post p : st.posts.values()) if (p.uid.equals(u.uid)) l.add(0, p);
            return posts(st, l, r.page(), r.viewer());
        });
        s.route("Dy/dyview", r -> st.detail(post(st, r.p("dyid")), r.me()));
        s.route("Dy/guestlist", r -> {
            r.me();
            return page(st.commentsOf(post(st, r.p("dyid")).id), r.page()).stream().map(st::guest).collect(Collectors.toList());
        });
        s.route("Dy/dyguest", r -> {
            User me = r.me();
            Post p = post(st, r.p("dyid"));
            String content = r.need("content", "请输入评论内容");
            if (!r.p("replyid").isEmpty() && !st.comments.containsKey(r.p("replyid"))) throw new Fail(FAIL, "评论不存在");
            st.comment(me.uid, p.id, content, r.p("replyid"));
            return null;
        });
        s.route("Dy/dyzan", r -> {
            st.zan(r.me().uid, post(st, r.p("dyid")).id);
            return null;
        });
        s.route("Member/photodel", r -> {
            User me = r.me();
            Post p = post(st, r.p("dyid"));
            if (!p.uid.equals(me.uid)) throw new Fail(FAIL, "只能删除自己的动态");
            st.dropPosts(x -> x == p);
            return null;
        });
        s.route("Index/upload", r -> {
            r.me();
            if (r.file == null) throw new Fail(FAIL, "请选择文件");
            return st.upload(r.file, r.fileName);
        });
        s.route("Index/udynamic", r -> {
            User me = r.me();
            List<String> img = Arrays.stream(r.p("img").split(",")).filter(x -> !x.isEmpty()).collect(Collectors.toList());
            if (r.p("content").trim().isEmpty() && img.isEmpty() && r.p("video").isEmpty())
                throw new Fail(FAIL, "请输入动态内容");
            Post p = st.addPost(me.uid, r.p("content"), img.toArray(new String[0]));
            p.video = r.p("video");
            p.video_img = r.p("video_img");
            return null;
        });
        s.route("Member/guest", r -> {
            User me = r.me();
            st.feedback.add(new String[]{me.uid, r.need("content", "请输入反馈内容")});
            return null;
        });
        // 别人对我的动态的评论、对我的评论的回复
        s.route("Dy/dymsg", r -> {
            User me = r.me();
            List<Object> l = new ArrayList<>();
            for (Comment c : st.comments.values()) {
                Post p = st.posts.get(c.dyid);
                Comment to = c.replyid == null ? null : st.comments.get(c.replyid);
                if (c.uid.equals(me.uid) || !(p.uid.equals(me.uid) || to != null && to.uid.equals(me.uid))) continue;
                User u = st.user(c.uid);
                l.add(0, m("dyid", p.id, "photo", u.photo, "img", p.img.isEmpty() ? p.video_img : p.img.get(0),
                        "vip", Store.flag(u.vip()), "name", u.name, "content", c.content));
            }
            return page(l, r.page());
        });
    }

    private static User registered(Store st, String tel) {
        User u = st.userByTel(tel);
        if (u == null) throw new Fail(FAIL, "该手机号未注册");
        return u;
    }

    private static User other(Store st, String uid) {
        User u = st.user(uid);
        if (u == null) throw new Fail(FAIL, "用户不存在");
        return u;
    }

    private static Post post(Store st, String dyid) {
        Post p = st.posts.get(dyid);
        if (p == null) throw new Fail(FAIL, "动态不存在");
        return p;
    }

    private static List<Object> rows(Store st, List<User> l, int page) {
        return page(l, page).stream().map(st::brief).collect(Collectors.toList());
    }

    private static List<Object> posts(Store st, List<Post> l, int page, User v) {
        return page(l, page).stream().map(p -> st.post(p, v)).collect(Collectors.toList());
    }

    private static Map<String, Object> searchKeys(Store st, User me) {
        List<Object> mine = new ArrayList<>(), hot = new ArrayList<>();
        for (String k : st.history.getOrDefault(me.uid, new java.util.LinkedList<>())) mine.add(m("keyword", k));
        for (String k : st.hotKeys()) hot.add(m("keyword", k));
        return m("user_keys", mine, "hot_keys", hot);
    }

    /** Index/index's filters: each one sent and non-empty must hold. */
    private static boolean matches(User u, BackendServer.Req r) {
        String keys = r.p("keys");
        if (!keys.isEmpty() && !u.name.contains(keys) && !u.uid.equals(keys)) return false;
        if (!within(Store.age(u.birthday), r.p("age")) || !within(u.height, r.p("height"))) return false;
        if (!r.p("city").isEmpty() && !r.p("city").equals(u.provinceid + "-" + u.cityid)) return false;
        for (String k : new String[]{"role", "shape", "emotion", "seek", "purpose", "come_out"})
            if (!r.p(k).isEmpty() && !r.p(k).equals(Store.get(u, k))) return false;
        List<String> labels = Store.labels(u);
        return r.p("label").isEmpty() || Arrays.stream(r.p("label").split(",")).anyMatch(labels::contains);
    }

    /** value within "lo-hi" (or equal to a single "n"). */
    private static boolean within(String value, String range) {
        if (range.isEmpty()) return true;
        try {
            String[] b = range.split("-");
            int v = Integer.parseInt(value);
            return v >= Integer.parseInt(b[0]) && v <= Integer.parseInt(b[b.length - 1]);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
