/*
 * Stand-in for the app's backend API server (not here): its records, in memory, and the JSON the
 * app's entities read. The public methods also serve tests as seeds and as the outside services
 * the server listens to (the SMS gateway's delivery, the payment service's notification).
 */
package com.example.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Keeps users, posts, comments, follow/black/visit relations, search history and uploaded files in
 * memory, and turns them into LinkedHashMap trees shaped as the app's JSON. Each relation map goes
 * from an owner uid to the other uids with a time, kept in insertion order. The public
 * synchronized methods seed data for tests and act as the SMS and payment services. The
 * package-private methods are the ones Routes calls. User ids count up from 10001, while posts,
 * comments, uploads and order numbers share one counter. The constructor loads region names from
 * src/main/assets/city.json when that file exists. A black entry in either direction keeps two
 * users out of each other's people and fans lists.
 */
public class Store {
    public static final int PAGE = 10;
    static final long DAY = 86400000L;
    // 资料选项，按 App 的选择器顺序，编码从 1 开始
    static final Map<String, String[]> CHOICES = Map.of(
            "shape", new String[]{"骨感", "苗条", "匀称", "丰满", "健壮", "胖"},
            "emotion", new String[]{"单身", "约会中", "稳定关系", "已婚", "开放关系", "保密"},
            "seek", new String[]{"T", "P", "H", "BI", "直女", "腐女", "其他", "保密"},
            "purpose", new String[]{"聊天", "约会", "朋友", "恋人", "随缘"},
            "come_out", new String[]{"未出柜", "对密友出柜", "除家人都出柜", "完全出柜", "不想透露"});
    static final String[] PROFILE = {"name", "photo", "birthday", "height", "weight", "provinceid", "cityid",
            "role", "shape", "seek", "emotion", "purpose", "come_out", "info", "label"};
    // 入会费(cate 1)与 PLUS 套餐(cate 2)
    static final List<Plan> PLANS = List.of(
            new Plan("1", "1", "入会费", "30", "30", "次", "", 0),
            new Plan("2", "2", "1个月", "30", "30", "月", "", 30),
            new Plan("3", "2", "3个月", "75", "25", "月", "热门", 90),
            new Plan("4", "2", "12个月", "216", "18", "月", "超值", 365));
    static final String[] PERKS = {"高级筛选", "查看粉丝", "查看访客", "尊贵标识"};

    public static class User {
        public String uid, tel, password, qudao = "", im, impass;
        public String name = "", photo = "", birthday = "", height = "", weight = "", provinceid = "", cityid = "",
                role = "", shape = "", seek = "", emotion = "", purpose = "", come_out = "", info = "", label = "";
        public String step = "1", isau = "0", online = "0", ishello = "1";
        public long vipUntil;
        public boolean trial;

        public boolean vip() {
            return vipUntil > System.currentTimeMillis();
        }
    }

    public static class Post {
        public String id, uid, content, video, video_img;
        public List<String> img;
        public long time;
        public final LinkedHashMap<String, Long> zans = new LinkedHashMap<>();
    }

    public static class Comment {
        public String id, dyid, uid, content, replyid;
        public long time;
    }

    static class Plan {
        final String id, cate, name, totalprice, uprice, company, abbreviation1;
        final int days;

        Plan(String id, String cate, String name, String totalprice, String uprice, String company, String abbreviation1, int days) {
            this.id = id;
            this.cate = cate;
            this.name = name;
            this.totalprice = totalprice;
            this.uprice = uprice;
            this.company = company;
            this.abbreviation1 = abbreviation1;
            this.days = days;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, String> codes = new HashMap<>();
    // uid -> (对方 uid -> 时间)，插入顺序即先后
    final Map<String, LinkedHashMap<String, Long>> follows = new HashMap<>(), blacks = new HashMap<>(), visits = new HashMap<>();
    final Map<String, LinkedList<String>> history = new HashMap<>();
    final Map<String, Integer> hot = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> regions = new HashMap<>();
    public final List<String[]> hellos = new ArrayList<>();              // {uid, buid}
    public final List<Map<String, String>> reports = new ArrayList<>();  // 请求参数
    public final List<String[]> feedback = new ArrayList<>();            // {uid, content}
    private int uidSeq = 10000, seq;
    String baseUrl = "";

    public Store() {
        // 地区编码与 App 的 assets/city.json 相同
        Path f = Paths.get("src/main/assets/city.json");
        if (!Files.exists(f)) return;
        try {
            for (JsonElement p : JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonArray()) {
                String pc = p.getAsJsonObject().get("code").getAsString();
                regions.put(pc, p.getAsJsonObject().get("name").getAsString());
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("cityList"))
                    regions.put(pc + "-" + c.getAsJsonObject().get("code").getAsString(), c.getAsJsonObject().get("name").getAsString());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- 测试与外部服务 ----

    /** A user as registered; with a name the first profile counts as filled (step "4"). */
    public synchronized User addUser(String tel, String password, String name) {
        User u = new User();
        u.uid = "" + (++uidSeq);
        u.tel = tel;
        u.password = password;
        u.im = "ll" + u.uid;
        u.impass = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        if (name != null) {
            u.name = name;
            u.step = "4";
        }
        users.put(u.uid, u);
        return u;
    }

    public synchronized Post addPost(String uid, String content, String... img) {
        Post p = new Post();
        p.id = "" + (++seq);
        p.uid = uid;
        p.content = content;
        p.img = new ArrayList<>(Arrays.asList(img));
        p.video = "";
        p.video_img = "";
        p.time = System.currentTimeMillis();
        posts.put(p.id, p);
        return p;
    }

    /** Every post and its comments gone, e.g. for a test that needs an empty square. */
    public synchronized void clearPosts() {
        dropPosts(p -> true);
    }

    public synchronized User user(String uid) {
        return uid == null ? null : users.get(uid);
    }

    public synchronized User userByTel(String tel) {
        return users.values().stream().filter(u -> u.tel.equals(tel)).findFirst().orElse(null);
    }

    /** The code the SMS gateway delivered last to this phone. */
    public synchronized String lastCode(String tel) {
        return codes.get(tel);
    }

    /** The payment service's notification: entry paid, plus PLUS days when days > 0. */
    public synchronized void markPaid(String uid, int days) {
        User u = users.get(uid);
        u.isau = "1";
        if (days > 0) u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + days * DAY;
    }

    public synchronized void grantTrial(String uid) {
        users.get(uid).trial = true;
        users.get(uid).isau = "1";    // 试用期内可进入
    }

    public synchronized void follow(String uid, String buid, boolean on) {
        relate(follows, uid, buid, on);
    }

    public synchronized void black(String uid, String buid, boolean on) {
        relate(blacks, uid, buid, on);
    }

    public synchronized void visit(String uid, String buid) {
        relate(visits, buid, uid, false);
        relate(visits, buid, uid, true);
    }

    public synchronized void zan(String uid, String dyid) {
        Post p = posts.get(dyid);
        if (p.zans.remove(uid) == null) p.zans.put(uid, System.currentTimeMillis());
    }

    public synchronized Comment comment(String uid, String dyid, String content, String replyid) {
        Comment c = new Comment();
        c.id = "" + (++seq);
        c.uid = uid;
        c.dyid = dyid;
        c.content = content;
        c.replyid = replyid == null || replyid.isEmpty() ? null : replyid;
        c.time = System.currentTimeMillis();
        comments.put(c.id, c);
        return c;
    }

    // ---- 记录操作 ----

    String sendCode(String tel) {
        String code = String.format("%04d", new Random().nextInt(10000));
        codes.put(tel, code);
        System.out.println("[sms] " + tel + " 验证码 " + code);
        return code;
    }

    void checkCode(String tel, String code) {
        if (code.isEmpty() || !code.equals(codes.get(tel))) throw new BackendServer.Fail("0", "验证码错误");
        codes.remove(tel);
    }

    void edit(User u, Map<String, String> q) {
        for (String k : PROFILE)
            if (q.containsKey(k)) set(u, k, q.get(k));
    }

    void remove(User u) {
        users.remove(u.uid);
        dropPosts(p -> p.uid.equals(u.uid));
        posts.values().forEach(p -> p.zans.remove(u.uid));
        comments.values().removeIf(c -> c.uid.equals(u.uid));
        for (Map<String, LinkedHashMap<String, Long>> m : List.of(follows, blacks, visits)) m.remove(u.uid);
        history.remove(u.uid);
    }

    void dropPosts(Predicate<Post> which) {
        posts.values().removeIf(which);
        comments.values().removeIf(c -> !posts.containsKey(c.dyid));
    }

    void search(User u, String keys) {
        LinkedList<String> h = history.computeIfAbsent(u.uid, k -> new LinkedList<>());
        h.remove(keys);
        h.addFirst(keys);
        if (h.size() > PAGE) h.removeLast();
        hot.merge(keys, 1, Integer::sum);
    }

    List<String> hotKeys() {
        return hot.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
                .limit(PAGE).map(Map.Entry::getKey).collect(Collectors.toList());
    }

    String upload(byte[] data, String fileName) {
        String name = (++seq) + (fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
        files.put(name, data);
        return baseUrl + "/la/file/" + name;
    }

    Plan plan(String id) {
        return PLANS.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    String nextSn() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
    }

    /** Complete users other than v, newest first, with blacked pairs left out. */
    List<User> people(User v) {
        List<User> l = new ArrayList<>();
        for (User u : users.values())
            if (u != v && "4".equals(u.step) && !hidden(v, u)) l.add(0, u);
        return l;
    }

    /** uid's related users (newest first), existing and not blacked with v. */
    List<User> related(Map<String, LinkedHashMap<String, Long>> m, String uid, User v) {
        List<User> l = new ArrayList<>();
        for (String id : m.getOrDefault(uid, new LinkedHashMap<>()).keySet()) {
            User u = users.get(id);
            if (u != null && (m == blacks || !hidden(v, u))) l.add(0, u);
        }
        return l;
    }

    List<User> fans(User u) {
        List<User> l = new ArrayList<>();
        for (User f : users.values())
            if (has(follows, f.uid, u.uid) && !hidden(u, f)) l.add(f);
        l.sort(Comparator.comparing((User f) -> -follows.get(f.uid).get(u.uid)));
        return l;
    }

    boolean hidden(User v, User u) {
        return v != null && (has(blacks, v.uid, u.uid) || has(blacks, u.uid, v.uid));
    }

    static boolean has(Map<String, LinkedHashMap<String, Long>> m, String a, String b) {
        return a != null && m.containsKey(a) && m.get(a).containsKey(b);
    }

    List<Comment> commentsOf(String dyid) {
        List<Comment> l = new ArrayList<>();
        for (Comment c : comments.values())
            if (c.dyid.equals(dyid)) l.add(0, c);
        return l;
    }

    private static void relate(Map<String, LinkedHashMap<String, Long>> m, String a, String b, boolean on) {
        if (on) m.computeIfAbsent(a, k -> new LinkedHashMap<>()).putIfAbsent(b, System.currentTimeMillis());
        else if (m.containsKey(a)) m.get(a).remove(b);
    }

    // ---- JSON ----

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static <T> List<T> page(List<T> l, int page) {
        return l.subList(Math.min(l.size(), (page - 1) * PAGE), Math.min(l.size(), page * PAGE));
    }

    static String get(User u, String field) {
        try {
            return (String) User.class.getField(field).get(u);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(User u, String field, String value) {
        try {
            User.class.getField(field).set(u, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String age(String birthday) {
        try {
            return "" + Period.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return "";
        }
    }

    static String text(String field, String code) {
        try {
            return CHOICES.get(field)[Integer.parseInt(code) - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }

    static List<String> labels(User u) {
        return Arrays.stream(u.label.split(",")).filter(s -> !s.isEmpty()).collect(Collectors.toList());
    }

    static String time(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    static String flag(boolean b) {
        return b ? "1" : "0";
    }

    String cityName(User u) {
        return regions.getOrDefault(u.provinceid + "-" + u.cityid, "");
    }

    /** LaLaPaiLoginInfo */
    Map<String, Object> login(User u) {
        return m("uid", u.uid, "step", u.step, "isau", u.isau, "vip", flag(u.vip()), "im", u.im, "impass", u.impass);
    }

    /** A list row: ChoiceNessItem, SayHello, UserDetailInfo in lists. */
    Map<String, Object> brief(User u) {
        return m("id", u.uid, "uid", u.uid, "photo", u.photo, "name", u.name, "age", age(u.birthday), "role", u.role,
                "city", cityName(u), "vip", flag(u.vip()), "online", u.online);
    }

    /** UserDetailInfo of u as viewer v sees it (Index/view). */
    Map<String, Object> profile(User u, User v) {
        Map<String, Object> m = brief(u);
        m.putAll(m("height", u.height, "weight", u.weight, "info", u.info, "label", labels(u),
                "province", regions.getOrDefault(u.provinceid, ""), "likestatus", has(follows, v == null ? null : v.uid, u.uid) ? 1 : 0,
                "isblack", flag(has(blacks, v == null ? null : v.uid, u.uid)), "im", u.im, "im_name", u.name, "im_icon", u.photo));
        for (String k : CHOICES.keySet()) m.put(k, text(k, get(u, k)));
        try {
            LocalDate b = LocalDate.parse(u.birthday.substring(0, 10));
            int[] start = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
            String[] signs = {"摩羯", "水瓶", "双鱼", "白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯"};
            m.put("constellation", signs[b.getDayOfMonth() < start[b.getMonthValue() - 1] ? b.getMonthValue() - 1 : b.getMonthValue()] + "座");
            m.put("zodiac_sign", "" + "猴鸡狗猪鼠牛虎兔龙蛇马羊".charAt(b.getYear() % 12));
        } catch (RuntimeException e) {
            m.put("constellation", "");
            m.put("zodiac_sign", "");
        }
        return m;
    }

    /** UserDetailInfo of the user themself (Member/info): ids for the region, counts, settings. */
    Map<String, Object> own(User u) {
        Map<String, Object> m = profile(u, u);
        int filled = 0;
        for (String k : PROFILE) if (!get(u, k).isEmpty()) filled++;
        long left = u.vip() ? (u.vipUntil - System.currentTimeMillis() + DAY - 1) / DAY : 0;
        m.putAll(m("province", u.provinceid, "city", u.cityid, "provincename", regions.getOrDefault(u.provinceid, ""),
                "cityname", cityName(u), "tel", u.tel, "birthday", u.birthday, "complete", filled * 100 / PROFILE.length,
                "guanzhu", "" + related(follows, u.uid, u).size(), "likes", "" + fans(u).size(),
                "visitor", "" + related(visits, u.uid, u).size(), "ishello", u.ishello, "step", u.step,
                "exp_time", u.vip() ? time(u.vipUntil, "yyyy-MM-dd") : "", "exp_day", "" + left));
        return m;
    }

    /** A feed row (UserExplore). */
    Map<String, Object> post(Post p, User v) {
        User a = users.get(p.uid);
        List<Object> guests = new ArrayList<>();
        for (Comment c : commentsOf(p.id)) if (guests.size() < 3) guests.add(guest(c));
        Map<String, Object> m = postBody(p, v);
        m.putAll(m("uid", a.uid, "photo", a.photo, "name", a.name, "age", age(a.birthday), "c_cityname", cityName(a),
                "vip", flag(a.vip()), "islike", flag(has(follows, v == null ? null : v.uid, a.uid)), "guestlist", guests));
        return m;
    }

    /** ExploreDetail */
    Map<String, Object> detail(Post p, User v) {
        User a = users.get(p.uid);
        List<Object> zans = new ArrayList<>();
        for (Map.Entry<String, Long> z : p.zans.entrySet()) {
            User u = users.get(z.getKey());
            if (u != null) zans.add(0, m("id", u.uid, "zimg", u.photo, "name", u.name, "addtime", time(z.getValue(), "yyyy-MM-dd HH:mm"),
                    "vip", flag(u.vip()), "islike", flag(has(follows, v.uid, u.uid))));
        }
        Map<String, Object> m = postBody(p, v);
        m.putAll(m("user", m("id", a.uid, "photo", a.photo, "name", a.name, "age", age(a.birthday), "c_cityname", cityName(a),
                "vip", flag(a.vip()), "islike", flag(has(follows, v.uid, a.uid))), "zanlist", zans));
        return m;
    }

    private Map<String, Object> postBody(Post p, User v) {
        return m("id", p.id, "addtime", time(p.time, "yyyy-MM-dd HH:mm"), "img", p.img, "video", p.video, "video_img", p.video_img,
                "content", p.content, "comment", "" + commentsOf(p.id).size(),
                "iszan", flag(v != null && p.zans.containsKey(v.uid)), "likes", "" + p.zans.size());
    }

    /** Guest (a comment). */
    Map<String, Object> guest(Comment c) {
        User u = users.get(c.uid);
        Map<String, Object> m = m("id", c.id, "uid", u.uid, "photo", u.photo, "name", u.name,
                "addtime", time(c.time, "yyyy-MM-dd HH:mm"), "vip", flag(u.vip()), "content", c.content);
        Comment r = c.replyid == null ? null : comments.get(c.replyid);
        if (r != null) {
            m.put("replyname", users.get(r.uid).name);
            m.put("reply", m("rname", users.get(r.uid).name));
        }
        return m;
    }
}
