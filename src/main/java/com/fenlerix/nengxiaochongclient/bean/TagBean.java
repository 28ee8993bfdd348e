/*
 * Describes a selectable tag with display text, a selected flag and a free-form type object. The
 * static getTagList helpers turn varargs of strings or existing beans into an ArrayList.
 */
package com.fenlerix.nengxiaochongclient.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagBean {
    private String tagText;//标签字符串
    private boolean isSelected;//是否选中
    /**
     * type is an Object, so readers must cast it back to whatever the caller stored.
     */
    private Object type;//类型，可自由指定

    public TagBean() {
    }

    public TagBean(String tagText) {
        this.tagText = tagText;
    }

    public TagBean(String tagText, Object type) {
        this(tagText, false, type);
    }

    public TagBean(String tagText, boolean isSelected) {
        this.tagText = tagText;
        this.isSelected = isSelected;
    }

    public TagBean(String tagText, boolean isSelected, Object type) {
        this.tagText = tagText;
        this.isSelected = isSelected;
        this.type = type;
    }

    public static List<TagBean> getTagList(String... tagText) {
        List<TagBean> tagBeanList = new ArrayList<>();
        // Each string becomes an unselected TagBean with a null type, so getTagList("a", "b")
        // yields two beans in argument order.
        for (String str : tagText) {
            tagBeanList.add(new TagBean(str));
        }
        return tagBeanList;
    }

    public static List<TagBean> getTagList(TagBean... tagBean) {
        List<TagBean> tagBeanList = new ArrayList<>();
        // Adds the same bean objects, not copies, so selecting one in the list also selects the
        // caller's instance.
        Collections.addAll(tagBeanList, tagBean);
        return tagBeanList;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
