/*
 * View contract that declares nothing beyond what BaseView provides.
 */
package com.bradarix.dili.module.download;

import per.goweii.basic.core.base.BaseView;

public interface DownloadView extends BaseView {
}
