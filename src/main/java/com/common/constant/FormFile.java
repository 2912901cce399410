package com.common.constant;

import java.io.File;

/**
 * 表单上传的文件：表单字段名 + 文件
 */
public class FormFile {

    /**
     * Form field name that the file is uploaded under.
     */
    private String keyName;

    private File file;

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
