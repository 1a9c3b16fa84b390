/*
 * Mirrors a nested structure made of a user, a list of combos and a list of explanation strings.
 * Each combo carries an int type, a vipStr text and its own list of entries holding prices,
 * counters and texts. Every level is a mutable holder with getters and setters and no logic of its
 * own. All four classes implement Serializable, and the nested ones are static, so each can be
 * built, held and serialized without an enclosing instance.
 */
package com.alvanix.kekedj.model;

import java.io.Serializable;
import java.util.List;

/**
 * The whole object graph can pass through Java serialization, provided the list implementations
 * held in combo and explanation are serializable too.
 */
public class VipCharge implements Serializable {


    private UserDTO user;
    private List<ComboDTO> combo;
    /**
     * Plain strings kept in list order; toString prints them with the list's own formatting.
     */
    private List<String> explanation;

    public UserDTO getUser() {
        return user;
    }

    public void setUser(UserDTO user) {
        this.user = user;
    }

    public List<ComboDTO> getCombo() {
        return combo;
    }

    public void setCombo(List<ComboDTO> combo) {
        this.combo = combo;
    }

    public List<String> getExplanation() {
        return explanation;
    }

    public void setExplanation(List<String> explanation) {
        this.explanation = explanation;
    }

    @Override
    public String toString() {
        return "VipCharge{" +
                "user=" + user +
                ", combo=" + combo +
                ", explanation=" + explanation +
                '}';
    }

    /**
     * Static, so it holds no reference to a VipCharge, and serializing it does not pull one along.
     * It defines no toString, so VipCharge.toString prints it in Object's default form of class
     * name and hash code rather than its nickname and photo.
     */
    public static class UserDTO implements Serializable {


        private String nickname;
        private String photo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

    }

    /**
     * Groups one list of entries under an int type and a vipStr text; its toString prints all
     * three fields and formats each entry through ComboAryDTO.toString.
     */
    public static class ComboDTO implements Serializable {
        /**
         * Separate from the type field inside each ComboAryDTO; nothing here links or compares the
         * two.
         */
        private int type;

        private String vipStr;
        private List<ComboAryDTO> comboAry;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVipStr() {
            return vipStr;
        }

        public void setVipStr(String vipStr) {
            this.vipStr = vipStr;
        }

        public List<ComboAryDTO> getComboAry() {
            return comboAry;
        }

        public void setComboAry(List<ComboAryDTO> comboAry) {
            this.comboAry = comboAry;
        }

        @Override
        public String toString() {
            return "ComboDTO{" +
                    "type=" + type +
                    ", vipStr='" + vipStr + '\'' +
                    ", comboAry=" + comboAry +
                    '}';
        }

        /**
         * Static and nested inside ComboDTO, so entries can be created without a ComboDTO. Prices
         * and texts are kept as strings, while id, type and the three counters are ints.
         */
        public static class ComboAryDTO implements Serializable {

            /**
             * act_price and day_price have getters and setters but are left out of toString, which
             * prints the other ten of the twelve fields.
             */
            private String act_price;
            private String day_price;
            private int id;
            private String title;
            private String price;
            private int type;
            private String smallmemo;
            /**
             * Like the other int fields here, it reads 0 when never set, so a 0 cannot be told
             * apart from a missing value.
             */
            private int low_down;
            private int hd_down;
            private int score_multiple;
            private String gifts;
            private String cxsm;

            public String getDay_price() {
                return day_price;
            }

            public void setDay_price(String day_price) {
                this.day_price = day_price;
            }

            public String getAct_price() {
                return act_price;
            }

            public void setAct_price(String act_price) {
                this.act_price = act_price;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getSmallmemo() {
                return smallmemo;
            }

            public void setSmallmemo(String smallmemo) {
                this.smallmemo = smallmemo;
            }

            public int getLow_down() {
                return low_down;
            }

            public void setLow_down(int low_down) {
                this.low_down = low_down;
            }

            public int getHd_down() {
                return hd_down;
            }

            public void setHd_down(int hd_down) {
                this.hd_down = hd_down;
            }

            public int getScore_multiple() {
                return score_multiple;
            }

            public void setScore_multiple(int score_multiple) {
                this.score_multiple = score_multiple;
            }

            public String getGifts() {
                return gifts;
            }

            public void setGifts(String gifts) {
                this.gifts = gifts;
            }

            public String getCxsm() {
                return cxsm;
            }

            public void setCxsm(String cxsm) {
                this.cxsm = cxsm;
            }

            @Override
            public String toString() {
                return "ComboAryDTO{" +
                        "id=" + id +
                        ", title='" + title + '\'' +
                        ", price='" + price + '\'' +
                        ", type=" + type +
                        ", smallmemo='" + smallmemo + '\'' +
                        ", low_down=" + low_down +
                        ", hd_down=" + hd_down +
                        ", score_multiple=" + score_multiple +
                        ", gifts='" + gifts + '\'' +
                        ", cxsm='" + cxsm + '\'' +
                        '}';
            }
        }
    }
}
