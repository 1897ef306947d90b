package com.huawei.openalliance.ad.download;

import androidx.core.content.FileProvider;

/**
 * Stand-in for the ads SDK's file provider of downloaded files (content addresses handed to the installer).
 */
public class DownloadFileProvider extends FileProvider {
}
