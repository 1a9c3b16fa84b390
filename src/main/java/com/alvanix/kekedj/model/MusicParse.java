/*
 * Holds a parsed music category response: one CateDTO in cate and a list of CateDTO in types. Each
 * CateDTO carries a name, a kk value and its own list of MusicCateItem. The getters return the
 * stored objects, so a field missing from the data stays null.
 */
package com.alvanix.kekedj.model;

import java.util.List;


public class MusicParse {


    private CateDTO cate;
    private List<CateDTO> types;

    public CateDTO getCate() {
        return cate;
    }

    public void setCate(CateDTO cate) {
        this.cate = cate;
    }

    public List<CateDTO> getTypes() {
        return types;
    }

    public void setTypes(List<CateDTO> types) {
        this.types = types;
    }


    /**
     * One category with its items. The list is returned as the same object that was set, so
     * changes made through getList show up here.
     */
    public static class CateDTO {
        private String name;
        private String kk;
        private List<MusicCateItem> list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKk() {
            return kk;
        }

        public void setKk(String kk) {
            this.kk = kk;
        }

        public List<MusicCateItem> getList() {
            return list;
        }

        public void setList(List<MusicCateItem> list) {
            this.list = list;
        }

        /**
         * Includes list, which prints each MusicCateItem through that class's toString.
         */
        @Override
        public String toString() {
            return "CateDTO{" +
                    "name='" + name + '\'' +
                    ", kk='" + kk + '\'' +
                    ", list=" + list +
                    '}';
        }
    }

}
