/*
 * Holds the dictionary reply as read-only data: a wrapper whose DataBean carries thirteen lists of
 * id and name entries, one list for each kind of dictionary. Every entry class extends DictBean
 * and adds nothing, so code written against DictBean reads id and dictName the same way from any
 * list. Callers call getData() and then a list getter. Either step can return null: the first
 * before loading, the second when the reply lacks that list.
 */
package com.example.jcfactory.model;

import java.util.List;

/**
 * The whole dictionary (dict/getDictAll), kept in MyApplication.dictionaryModel. data stays null
 * until the dictionary is loaded. Every entry has the same two fields, an int id and a dictName.
 */
public class DictionaryModel {

    /**
     * With no setter, data is only set when the object is built from the reply.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each list is null when the reply has no such key, while an empty list is a real answer
         * with no entries. Check for both before indexing into a list.
         */
        private List<PostsBean> posts;
        private List<EducationBean> education;
        private List<YearsWorkingBean> yearsWorking;
        private List<WelfaresBean> welfares;
        private List<ClearingBean> clearing;
        private List<HopeMoneyBean> hopeMoney;
        private List<ReturnFreeBean> returnFree;
        private List<DimissionCauseBean> dimissionCause;
        private List<IndustryBean> industry;
        private List<ScaleBean> scale;
        private List<PostInappropriateBean> postInappropriate;
        private List<ChatReport> chatReport;
        private List<CircleReportBean> circleReport;

        public List<PostsBean> getPosts() {
            return posts;
        }

        public List<EducationBean> getEducation() {
            return education;
        }

        public List<YearsWorkingBean> getYearsWorking() {
            return yearsWorking;
        }

        public List<WelfaresBean> getWelfares() {
            return welfares;
        }

        public List<ClearingBean> getClearing() {
            return clearing;
        }

        public List<HopeMoneyBean> getHopeMoney() {
            return hopeMoney;
        }

        public List<ReturnFreeBean> getReturnFree() {
            return returnFree;
        }

        public List<DimissionCauseBean> getDimissionCause() {
            return dimissionCause;
        }

        public List<IndustryBean> getIndustry() {
            return industry;
        }

        public List<ScaleBean> getScale() {
            return scale;
        }

        public List<PostInappropriateBean> getPostInappropriate() {
            return postInappropriate;
        }

        public List<ChatReport> getChatReport() {
            return chatReport;
        }

        public List<CircleReportBean> getCircleReport() {
            return circleReport;
        }

        /**
         * One dictionary entry. The lists above differ only by the name of their entry class.
         */
        public static class DictBean {
            /**
             * An entry without an id reads as 0, so 0 by itself cannot tell a missing id from a
             * sent one.
             */
            private int id;
            private String dictName;

            public int getId() {
                return id;
            }

            public String getDictName() {
                return dictName;
            }
        }

        /**
         * The subclasses declare no fields. A PostsBean built with id 3 returns 3 from getId(),
         * exactly as a plain DictBean would.
         */
        public static class PostsBean extends DictBean {
        }

        public static class EducationBean extends DictBean {
        }

        public static class YearsWorkingBean extends DictBean {
        }

        public static class WelfaresBean extends DictBean {
        }

        public static class ClearingBean extends DictBean {
        }

        public static class HopeMoneyBean extends DictBean {
        }

        public static class ReturnFreeBean extends DictBean {
        }

        public static class DimissionCauseBean extends DictBean {
        }

        public static class IndustryBean extends DictBean {
        }

        public static class ScaleBean extends DictBean {
        }

        public static class PostInappropriateBean extends DictBean {
        }

        public static class ChatReport extends DictBean {
        }

        public static class CircleReportBean extends DictBean {
        }
    }
}
