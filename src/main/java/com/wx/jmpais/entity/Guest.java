package com.wx.jmpais.entity;

/**
 * 动态评论
 */
public class Guest {
    private String id;//评论ID
    private String uid;//评论人ID
    private String photo;//头像
    private String name;//昵称
    private String addtime;//评论时间
    private String vip;//是否是vip
    private String content;//评论内容
    private String replyname;//被回复人昵称
    private Reply reply;//被回复的评论

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyname() {
        return replyname;
    }

    public void setReplyname(String replyname) {
        this.replyname = replyname;
    }

    public Reply getReply() {
        return reply;
    }

    public void setReply(Reply reply) {
        this.reply = reply;
    }

    public static class Reply {
        private String rname;//被回复人昵称

        public String getRname() {
            return rname;
        }

        public void setRname(String rname) {
            this.rname = rname;
        }
    }
}
