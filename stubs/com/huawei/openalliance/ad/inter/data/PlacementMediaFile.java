package com.huawei.openalliance.ad.inter.data;

/**
 * Stand-in for the ads SDK's media file of a placement ad (a picture or a video): where it is
 * fetched from, its size and hash, on which networks it may be fetched, where it is kept.
 */
public class PlacementMediaFile {
    private final String url;

    private final String mime;

    private final long fileSize;

    private final String sha256;

    private int checkSha256;

    private int downloadNetwork;

    private String localPath;

    public PlacementMediaFile(String url, String mime, long fileSize, String sha256) {
        this.url = url;
        this.mime = mime;
        this.fileSize = fileSize;
        this.sha256 = sha256;
    }

    public String getUrl() {
        return url;
    }

    public String getMime() {
        return mime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getSha256() {
        return sha256;
    }

    public int getCheckSha256() {
        return checkSha256;
    }

    public void setCheckSha256(int checkSha256) {
        this.checkSha256 = checkSha256;
    }

    public int getDownloadNetwork() {
        return downloadNetwork;
    }

    public void setDownloadNetwork(int downloadNetwork) {
        this.downloadNetwork = downloadNetwork;
    }

    /**
     * Where the file is kept once fetched; the address while it is not.
     */
    public String getLocalPath() {
        return localPath != null ? localPath : url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isVideo() {
        return mime != null && mime.startsWith("video/");
    }
}
