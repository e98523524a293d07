/*
 * A plain row holder for the ITEM table: ItemDao reads and writes its fields directly, and the
 * getters and setters expose them to the rest of the code.
 */
package com.dalrator.sdk.ormdb.entities.CoreData;

/** One content item (page, slide, media, contact) of the framework's local store. */
public class Item {
    /**
     * Package-private so ItemDao, in the same package, fills them without setters; null stands for
     * SQL NULL. itemId is the row key and ItemDao sets it after an insert.
     */
    Long itemId, parentId, spotLayout, childChangedDate;
    /**
     * Boxed so a missing order stays null rather than 0.
     */
    Integer myOrder;
    String title, subtitle, type, time, image, tapImg, option0, option1, option5, option7, options, screen_dpi;

    public Long getItemId() { return itemId; }
    public void setItemId(Long itemId) { this.itemId = itemId; }
    public Long getParentId() { return parentId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getImage() { return image; }
    public String getTapImg() { return tapImg; }
    public String getOption0() { return option0; }
    public String getOption1() { return option1; }
    public String getOption5() { return option5; }
    public String getOption7() { return option7; }
    public String getOptions() { return options; }
    public Long getSpotLayout() { return spotLayout; }
    public Long getChildChangedDate() { return childChangedDate; }
    public String getScreen_dpi() { return screen_dpi; }
    public void setScreen_dpi(String screen_dpi) { this.screen_dpi = screen_dpi; }
}
