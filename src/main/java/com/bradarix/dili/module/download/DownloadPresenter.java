/*
 * Presenter bound to DownloadView that adds no behaviour beyond BasePresenter.
 */
package com.bradarix.dili.module.download;

import per.goweii.basic.core.base.BasePresenter;

public class DownloadPresenter extends BasePresenter<DownloadView>{

    public DownloadPresenter(){
        super();

    }
}
