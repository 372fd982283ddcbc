/*
 * Holds one tile of a picture grid, either a real picture with id, url and file, or the add tile
 * marked by isAdd. fillPreviewList turns a grid into the list of file paths to preview, skipping
 * the add tile; string getters return "" for null.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 一张关联图片: id/url from the upload, file the local or remote path, isAdd marks the "add" tile
 */
public class RelationPicEntity implements Serializable {
    private String id;
    private String url;
    private String file;
    /**
     * The setter for this flag is named setAdd, and the getter isAdd.
     */
    private boolean isAdd;

    /** Fills previewList with the files of picList's real pictures, in grid order (the add tile left out). */
    public static void fillPreviewList(List<String> previewList, List<RelationPicEntity> picList) {
        // Clearing first means the list is replaced rather than appended to, so calling it twice
        // gives no duplicates.
        previewList.clear();
        for (RelationPicEntity picEntity : picList) {
            // Example: tiles [a, b, add] give [a's file, b's file]; with only the add tile the
            // result is empty.
            if (!picEntity.isAdd()) {
                // getFile turns a null file into "", so a real picture with no file adds an empty
                // string rather than null.
                previewList.add(picEntity.getFile());
            }
        }
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFile() {
        return file == null ? "" : file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }
}
