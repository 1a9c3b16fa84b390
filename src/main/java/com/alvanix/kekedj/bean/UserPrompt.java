/*
 * Only the check flags can be changed once the object is built, since the lists and every other
 * field have getters alone. A screen can mark the styles and DJs the user picks through setCheck
 * and later read the choices back through isCheck on the same objects.
 */
package com.alvanix.kekedj.bean;

import java.util.List;

/**
 * Data of user_setLike: the styles (cate) and the DJs (userData) offered to follow. check is the
 * client's choice.
 */
public class UserPrompt {

    private List<CateBean> cate;
    private List<UserData> userData;

    public List<CateBean> getCate() {
        return cate;
    }

    public List<UserData> getUserData() {
        return userData;
    }

    /**
     * One music style.
     */
    public static class CateBean {

        private int id;
        private String name;
        private String icon;
        /**
         * False until the client sets it, because nothing in this class writes it except setCheck.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * One DJ.
     */
    public static class UserData {

        private int id;
        private String nickname;
        private String photo;
        private int music_num;
        private int video_num;
        private int fans_num;
        private int hits;
        /**
         * Like CateBean.check, this is never written except through setCheck, so it marks a pick
         * made on this device.
         */
        private boolean check;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhoto() {
            return photo;
        }

        public int getMusic_num() {
            return music_num;
        }

        public int getVideo_num() {
            return video_num;
        }

        public int getFans_num() {
            return fans_num;
        }

        public int getHits() {
            return hits;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
