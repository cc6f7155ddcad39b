package com.example.jcfactory.model;

/**
 * A full-time post's reward rule (post/getRule): clock-in days needed (inRewardNum) within a
 * number of days (scopeNum), clock-in radius in metres (scope).
 */
public class ReturnRuleModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private RuleBean rule;

        public RuleBean getRule() {
            return rule;
        }

        public static class RuleBean {

            private String postName;
            private int scopeNum;
            private int inRewardNum;
            private int scope;

            public String getPostName() {
                return postName;
            }

            public int getScopeNum() {
                return scopeNum;
            }

            public int getInRewardNum() {
                return inRewardNum;
            }

            public int getScope() {
                return scope;
            }
        }
    }
}
