/*
 * Holds the pinning screen's data: the wallet money and a list of options, each with a key, name,
 * price in opValue and note, plus a select flag that the screen toggles.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * Pinning offers (member/postTopInfo): the wallet balance and each option's price, both text in
 * cents. select is set on the screen only.
 */
public class PostTopModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Text in cents, so "1500" must be parsed and divided by 100 to show 15.00.
         */
        private String money;
        private List<ListBean> list;

        public String getMoney() {
            return money;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String opKey;
            private String opName;
            private String opValue;
            private String note;
            /**
             * The only writable field; it starts false on every option, so nothing is picked until
             * the screen sets one.
             */
            private boolean select;

            public String getOpKey() {
                return opKey;
            }

            public String getOpName() {
                return opName;
            }

            public String getOpValue() {
                return opValue;
            }

            public String getNote() {
                return note;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
