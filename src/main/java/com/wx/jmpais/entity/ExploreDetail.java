/*
 * Post detail with its author in the nested User type, an image list, an optional video with
 * cover, the text, counts, and the users who liked it as Zanlist entries. Counts and flags are
 * strings, not numbers or booleans. Only video, iszan and likes, plus User.islike, have setters,
 * so these are the fields that can change after the object is built.
 */
package com.wx.jmpais.entity;

import java.util.List;

/**
 * 动态详情
 */
public class ExploreDetail {
    private String id;//动态ID
    private User user;//发布人
    private String addtime;//发布时间
    private List<String> img;//图片
    private String video;//视频
    private String video_img;//视频封面
    private String content;//内容
    private String comment;//评论数
    private String iszan;//是否已点赞
    private String likes;//点赞数
    private List<Zanlist> zanlist;//点赞用户

    public String getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public String getAddtime() {
        return addtime;
    }

    /**
     * Returns the stored list itself, which is null if nothing set it.
     */
    public List<String> getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo_img() {
        return video_img;
    }

    public String getContent() {
        return content;
    }

    public String getComment() {
        return comment;
    }

    public String getIszan() {
        return iszan;
    }

    /**
     * iszan and likes are separate strings; changing one does not update the other.
     */
    public void setIszan(String iszan) {
        this.iszan = iszan;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public List<Zanlist> getZanlist() {
        return zanlist;
    }

    /**
     * Static nested, so it can exist without an ExploreDetail instance.
     */
    public static class User {
        private String id;//用户ID
        private String photo;//头像
        private String name;//昵称
        private String age;//年龄
        private String c_cityname;//城市
        private String vip;//是否是vip
        private String islike;//是否已关注

        public String getId() {
            return id;
        }

        public String getPhoto() {
            return photo;
        }

        public String getName() {
            return name;
        }

        public String getAge() {
            return age;
        }

        public String getC_cityname() {
            return c_cityname;
        }

        public String getVip() {
            return vip;
        }

        public String getIslike() {
            return islike;
        }

        public void setIslike(String islike) {
            this.islike = islike;
        }
    }
}
