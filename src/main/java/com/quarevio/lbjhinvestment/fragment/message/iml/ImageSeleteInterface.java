/*
 * Declares a single callback, getImage, that hands the implementer a list of image strings.
 */
package com.quarevio.lbjhinvestment.fragment.message.iml;

import java.util.List;

/**
 * 图片选择的接口
 */
public interface ImageSeleteInterface {
    /***
     * 获取图片的
     *
     * @param imgUrl
     */
    void getImage(List<String> imgUrl);

    ;

}
