/*
 * Mutable bean holding a user profile as many independent fields: mostly Strings, six int status
 * or count values, and one List of String labels. Each field is reached only through its own
 * getter and setter, and no accessor validates, converts or derives anything, so the object holds
 * exactly what was last set. With no declared constructor, the implicit no-argument one leaves
 * String and List fields null and int fields at 0. Several values appear both as display text and
 * as a companion id or status field, and nothing keeps those pairs consistent.
 */
package com.wx.jmpais.entity;

import java.util.List;

/**
 * No equals, hashCode or toString is overridden, so two instances with identical field values
 * still compare unequal and hash by identity.
 */
public class UserDetailInfo {
    /**
     * id and uid are separate Strings with no link between them. Setting one leaves the other
     * untouched, so code must pick the identifier it actually needs.
     */
    private String id;//用户ID
    private String photo;//头像
    private String photo_status;//头像审核状态
    private String name;//用户名
    /**
     * Being an int, an unset value reads as 0, which cannot be told apart from an explicit 0. No
     * range is enforced, so negative or very large values are stored unchanged.
     */
    private int complete;//个人信息完成度
    /**
     * age, weight, height and likes are Strings, so nothing here parses them or checks ranges.
     * Text such as an empty string or a non-number is stored as given, and any arithmetic has to
     * parse and handle failure itself.
     */
    private String age;//年龄
    /**
     * An unset dymsgstatus reads as 0, the same as an explicitly stored 0.
     */
    private int dymsgstatus;//是否有动态数据
    private String zodiac_sign;//生肖
    private String constellation;//星座名称
    private String info;//签名
    /**
     * The setter keeps the caller's list reference and the getter hands back that same reference,
     * so outside edits to the list change this object. The list is independent of label_string,
     * and updating one does not refresh the other.
     */
    private List<String> label;//用户标签
    private String weight;//体重
    private String birthday;//生日
    private String likes;//赞过的数量
    private String online;//是否在线
    /**
     * impass and im are separate fields that must be set individually.
     */
    private String impass;
    /**
     * vip, long_vip, exp_time and exp_day are independent Strings. Nothing checks that an expiry
     * value agrees with the vip value, so a caller changing one must update the others itself.
     */
    private String vip;//是否是vip
    private String role;//扮演角色
    /**
     * shape and shape_id are stored separately, and setting shape does not update shape_id. The
     * same holds for seek, purpose, come_out and emotion with their matching id fields.
     */
    private String shape;//形态
    /**
     * healthy and healthy_status are two independent fields, and writing one leaves the other as
     * it was.
     */
    private String healthy;//是否经常健身
    private String seek;//是否在寻找约拍
    private String emotion;//是否单身
    private String purpose;//约拍或交友
    private String come_out;//是否出柜
    private String uid;
    /**
     * province pairs with provincename and city with cityname. Each of the four is set on its own,
     * so a caller changing a location must update both members of a pair.
     */
    private String province;
    private String city;
    private String user_status;
    private String ismajia;
    private String tel;//账号
    private String label_string;//个人标签
    /**
     * likestatus defaults to 0 when never set, and no range check applies.
     */
    private int likestatus;
    /**
     * These id fields are plain Strings with no link to their display counterparts, so after
     * setShape_id, for example, getShape still returns whatever was set before.
     */
    private String seek_id;
    private String shape_id;
    private String purpose_id;
    private String come_out_id;
    private String emotion_id;
    private String im;
    /**
     * visitor_status is an int that defaults to 0, while visitor is a String that defaults to
     * null. The two are set independently.
     */
    private int visitor_status;
    private String visitor;
    /**
     * fans_status has no String counterpart in this class, unlike guanzhu_status, which sits
     * beside guanzhu.
     */
    private int fans_status;   // 粉丝状态
    private int guanzhu_status;  //关注状态
    private String guanzhu;   //关注
    private String healthy_status;  //是否经常健身
    private String exp_day;
    private String cityname;
    private String provincename;
    /**
     * ishello, isblack, ismajia and online are Strings rather than booleans, so callers compare
     * text. An unset value is null, which any comparison has to handle.
     */
    private String ishello;
    private String exp_time;
    private String long_vip;
    private String auth_pay;
    private String step;
    private String isblack;

    /**
     * Accessors appear in a different order from the fields, and no behaviour depends on either
     * order.
     */
    public String getIsblack() {
        return isblack;
    }

    public void setIsblack(String isblack) {
        this.isblack = isblack;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getAuth_pay() {
        return auth_pay;
    }

    public void setAuth_pay(String auth_pay) {
        this.auth_pay = auth_pay;
    }

    public String getLong_vip() {
        return long_vip;
    }

    public void setLong_vip(String long_vip) {
        this.long_vip = long_vip;
    }

    public String getExp_time() {
        return exp_time;
    }

    public void setExp_time(String exp_time) {
        this.exp_time = exp_time;
    }

    public String getIshello() {
        return ishello;
    }

    public void setIshello(String ishello) {
        this.ishello = ishello;
    }

    public String getProvincename() {
        return provincename;
    }

    public void setProvincename(String provincename) {
        this.provincename = provincename;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getDymsgstatus() {
        return dymsgstatus;
    }

    public void setDymsgstatus(int dymsgstatus) {
        this.dymsgstatus = dymsgstatus;
    }

    public String getGuanzhu() {
        return guanzhu;
    }

    public void setGuanzhu(String guanzhu) {
        this.guanzhu = guanzhu;
    }

    public int getGuanzhu_status() {
        return guanzhu_status;
    }

    public void setGuanzhu_status(int guanzhu_status) {
        this.guanzhu_status = guanzhu_status;
    }

    public int getFans_status() {
        return fans_status;
    }

    public void setFans_status(int fans_status) {
        this.fans_status = fans_status;
    }

    public String getVisitor() {
        return visitor;
    }

    public void setVisitor(String visitor) {
        this.visitor = visitor;
    }

    public int getVisitor_status() {
        return visitor_status;
    }

    public void setVisitor_status(int visitor_status) {
        this.visitor_status = visitor_status;
    }

    public String getEmotion_id() {
        return emotion_id;
    }

    public void setEmotion_id(String emotion_id) {
        this.emotion_id = emotion_id;
    }

    public String getHealthy_status() {
        return healthy_status;
    }

    public void setHealthy_status(String healthy_status) {
        this.healthy_status = healthy_status;
    }

    public String getExp_day() {
        return exp_day;
    }

    public void setExp_day(String exp_day) {
        this.exp_day = exp_day;
    }

    public String getSeek_id() {
        return seek_id;
    }

    public void setSeek_id(String seek_id) {
        this.seek_id = seek_id;
    }

    public String getShape_id() {
        return shape_id;
    }

    public void setShape_id(String shape_id) {
        this.shape_id = shape_id;
    }

    public String getPurpose_id() {
        return purpose_id;
    }

    public void setPurpose_id(String purpose_id) {
        this.purpose_id = purpose_id;
    }

    public String getCome_out_id() {
        return come_out_id;
    }

    public void setCome_out_id(String come_out_id) {
        this.come_out_id = come_out_id;
    }

    public String getImpass() {
        return impass;
    }

    public void setImpass(String impass) {
        this.impass = impass;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhoto_status() {
        return photo_status;
    }

    public void setPhoto_status(String photo_status) {
        this.photo_status = photo_status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * getHeight reads a field declared further down the class. Java lets methods refer to fields
     * declared later, so the field's placement has no effect here.
     */
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getZodiac_sign() {
        return zodiac_sign;
    }

    public void setZodiac_sign(String zodiac_sign) {
        this.zodiac_sign = zodiac_sign;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * The returned list is the stored reference itself, or null if setLabel was never called.
     */
    public List<String> getLabel() {
        return label;
    }

    /**
     * A null argument is accepted and stored, after which getLabel returns null.
     */
    public void setLabel(List<String> label) {
        this.label = label;
    }

    public String getShape() {
        return shape;
    }

    public void setShape(String shape) {
        this.shape = shape;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public String getHealthy() {
        return healthy;
    }

    public void setHealthy(String healthy) {
        this.healthy = healthy;
    }

    public String getSeek() {
        return seek;
    }

    public void setSeek(String seek) {
        this.seek = seek;
    }

    public String getIsmajia() {
        return ismajia;
    }

    public void setIsmajia(String ismajia) {
        this.ismajia = ismajia;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCome_out() {
        return come_out;
    }

    public void setCome_out(String come_out) {
        this.come_out = come_out;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getLikestatus() {
        return likestatus;
    }

    public void setLikestatus(int likestatus) {
        this.likestatus = likestatus;
    }

    public String getIm() {
        return im;
    }

    public void setIm(String im) {
        this.im = im;
    }

    /**
     * label_string is kept apart from the label list, and setting it does not touch the list.
     */
    public String getLabel_string() {
        return label_string;
    }

    public void setLabel_string(String label_string) {
        this.label_string = label_string;
    }

    /**
     * height and share are declared among the methods and have no initializers, so like the other
     * fields they start as null.
     */
    private String height;//身高
    private String share;

    /**
     * share is only stored and returned, and no other accessor reads it.
     */
    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    /**
     * im_name and im_icon are declared after their accessors. They start as null and are
     * independent of name and photo, so a chat view can carry values that differ from the profile
     * ones.
     */
    public String getIm_name() {
        return im_name;
    }

    public void setIm_name(String im_name) {
        this.im_name = im_name;
    }

    public String getIm_icon() {
        return im_icon;
    }

    public void setIm_icon(String im_icon) {
        this.im_icon = im_icon;
    }

    //    发起聊天的昵称
    private String im_name;
    /**
     * im_icon is a plain String that no other accessor reads or derives from, so it changes only
     * through setIm_icon.
     */
    private String im_icon;

}
