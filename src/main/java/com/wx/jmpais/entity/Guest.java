/*
 * A comment on a post, with author, time, text and reply data. The replied-to nickname can come
 * either from replyname or from the nested Reply's rname. Only uid has a setter.
 */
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

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getVip() {
        return vip;
    }

    public String getContent() {
        return content;
    }

    public String getReplyname() {
        return replyname;
    }

    public Reply getReply() {
        return reply;
    }

    /**
     * Holds just rname; getReply returns null when no reply object was set.
     */
    public static class Reply {
        private String rname;//被回复人昵称

        public String getRname() {
            return rname;
        }
    }
}
