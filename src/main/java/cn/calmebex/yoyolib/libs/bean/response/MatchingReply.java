/*
 * Result of one recognition. The three constructor fields are fixed, while the two candidate lists
 * stay null until their setters run. Callers must therefore handle null lists from a reply that
 * never had them set.
 */
package cn.calmebex.yoyolib.libs.bean.response;

import com.vallaria.ui.bean.AIContentBean;

import java.util.List;

/**
 * A recognition result: the PLUs shown (capped at the output count), the tag to mark the choice with, and the
 * image.
 */
public class MatchingReply {
    /**
     * List of PLU codes shown, as given to the constructor.
     */
    private List<String> plus;
    private String matchingTag;
    private String imagePath;
    /**
     * Null until setResultList is called.
     */
    private List<AIContentBean> resultList;
    private List<AIContentBean> limitList;

    public MatchingReply(List<String> plus, String matchingTag, String imagePath) {
        this.plus = plus;
        this.matchingTag = matchingTag;
        this.imagePath = imagePath;
    }

    public List<String> getPlus() {
        return plus;
    }

    public String getMatchingTag() {
        return matchingTag;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<AIContentBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<AIContentBean> resultList) {
        this.resultList = resultList;
    }

    public List<AIContentBean> getLimitList() {
        return limitList;
    }

    public void setLimitList(List<AIContentBean> limitList) {
        this.limitList = limitList;
    }
}
