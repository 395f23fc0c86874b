/*
 * Finds videos on the device in one of two ways and fills VideoInfo lists. A MediaStore query
 * finds MP4 entries and grabs a frame bitmap for each. A recursive walk of external storage
 * matches one caller-given extension and sets no bitmap. Both getVideoList overloads put a new
 * list in the shared static allVideoList and return it.
 */
package com.quarevio.lbjhinvestment.utils.ToolLocalVideo;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class ToolSearchVideo {
	
	public static List<VideoInfo> allVideoList = null;

	/**
	 * 获取视频第一帧bitmap 
	 * @param path 视频路径
	 * @return 第一帧图片
	 */
	public static Bitmap getVideoFirstImage(String path) {
		MediaMetadataRetriever media = new MediaMetadataRetriever();
		try {
			media.setDataSource(path);
			// release sits in finally, so the retriever is freed whether setDataSource throws or a
			// frame is returned, and any error from release is swallowed so it cannot replace the
			// result or the exception.
			return media.getFrameAtTime();
		} finally {
			try {
				media.release();
			} catch (Exception e) {
			}
		}
	}
	
	
	/**
	 * type is an extension without its dot, for example "mp4", which the walk compares
	 * case-insensitively with ".mp4", so "clip.MP4" also matches.
	 */
	public static List<VideoInfo> getVideoList(String type) {
		
		allVideoList = new ArrayList<VideoInfo>();
		
		getVideoFile(allVideoList, Environment.getExternalStorageDirectory(), type);
		
		return allVideoList;
		
	}
	
	public static List<VideoInfo> getVideoList(Context context) {

		allVideoList = new ArrayList<VideoInfo>();

		getVideoFile(context, allVideoList);

		return allVideoList;

	}
	
	public static void getVideoFile(Context context, final List<VideoInfo> list) {

		// The column order fixes the cursor indices used below: 0 is _ID, 1 is DISPLAY_NAME and 2
		// is DATA, so reordering this array breaks getString(1) and getString(2).
		String[] videostr = new String[] { MediaStore.Video.Media._ID,
				MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA };
		
		
		String mimeType = "video/mp4";
		
		// Only rows whose MIME type equals "video/mp4" are returned, ordered by DATE_MODIFIED in
		// ascending order because no DESC is given.
		Cursor c = context.getContentResolver().query(
				MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videostr,
				"mime_type=?", new String[]{mimeType}, MediaStore.MediaColumns.DATE_MODIFIED);// 根据文件的修改时间排序
		
		try {
			while (c.moveToNext()) {
				VideoInfo localVideoInfo = new VideoInfo();
				localVideoInfo.setName(c.getString(1));
				localVideoInfo.setPath(c.getString(2));
				// A frame is decoded for every row on the calling thread, so the time taken grows
				// with the number of videos found.
				localVideoInfo.setFirstPath(getVideoFirstImage(c.getString(2)));
				list.add(localVideoInfo);
			}
		} finally {
			// Closing the cursor in finally also runs when frame extraction throws partway through
			// the rows.
			c.close();
		}
	}
	
	/**
	 * 视频列表
	 * @param path 手机内存中视频所在的总路径
	 */
	private static void getVideoFile(final List<VideoInfo> list, File path, final String type) {

		// The array returned by listFiles is unused, and matches reach the list only through the
		// callback's side effects.
		path.listFiles(new FileFilter() {

			@Override
			public boolean accept(File file) {

				String fileName = file.getName();
				int idx = fileName.lastIndexOf('.');// 获取文件名中.的索引值
				if (idx != -1 && !file.isDirectory()) {
					fileName = fileName.substring(idx);// 拆分文件为名和后缀
				} else {
					if (file.isDirectory()) {
						getVideoFile(list, file, type);// 递归遍历文件夹
					}
					return false;
				}

				if (fileName.equalsIgnoreCase("." + type)) {// 判断扩展名
					VideoInfo videoInfo = new VideoInfo();
					videoInfo.setName(file.getName());
					videoInfo.setPath(file.getAbsolutePath());
					list.add(videoInfo);
					return true;
				}
				return false;// 返回false,文件放在return之后,不重复传入
			}
		});
	}
}
