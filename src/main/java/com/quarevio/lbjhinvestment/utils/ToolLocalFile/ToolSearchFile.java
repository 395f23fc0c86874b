/*
 * Walks external storage recursively and collects .docx, .pptx and .xlsx files into FileInfo
 * records holding the name, absolute path and a numeric type. getFileList makes a new shared list
 * on each call and passes it to getFile. getFile uses the FileFilter callback only as a visitor:
 * the callback descends into directories and adds matches itself, so the array that listFiles
 * returns is never used.
 */
package com.quarevio.lbjhinvestment.utils.ToolLocalFile;

import android.os.Environment;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索手机的文件
 */
public class ToolSearchFile {

	/**
	 * Replaced with a new list by each getFileList call, so an earlier caller keeps its old list.
	 */
	private static ArrayList<FileInfo> fileInfoList = null;
	public static List<FileInfo> getFileList() {
		
		fileInfoList = new ArrayList<FileInfo>();
		
		getFile(fileInfoList, Environment.getExternalStorageDirectory());
		
		return fileInfoList;
		
		
	}
	/**
	 * 递归遍历手机文件夹
	 * @param list 文件集合
	 * @param path 路径对象
	 */
	private static void getFile(final List<FileInfo> list, File path) {
		
		// The callback runs once per entry of path, and the list is filled as a side effect of
		// those calls.
		path.listFiles(new FileFilter() {

			@Override
			public boolean accept(File pathFile) {
				
				String fileName = pathFile.getName();
				int idx = fileName.lastIndexOf('.');// 获取文件名中"."的索引值
				
				// The suffix is taken from the last dot, so "a.final.docx" yields ".docx", while
				// directories and dotless files go to the else branch and are never added.
				if (idx != -1 && !pathFile.isDirectory()) {
					fileName = fileName.substring(idx);// 拆分文件为名和后缀
				} else {
					if (pathFile.isDirectory()) {
						getFile(list, pathFile);// 递归遍历文件夹
					}
					return false;
				}
				
				if (fileName.equalsIgnoreCase(".docx") 
						|| fileName.equalsIgnoreCase(".pptx") 
						|| fileName.equalsIgnoreCase(".xlsx")
						) {
					
					FileInfo fileInfo = new FileInfo();
					fileInfo.setName(pathFile.getName());
					fileInfo.setPath(pathFile.getAbsolutePath());
					// 设置文件类型
					if (fileName.equalsIgnoreCase(".doc") || fileName.equalsIgnoreCase(".docx")) {
						fileInfo.setType(1);
					} else if (fileName.equalsIgnoreCase(".ppt") || fileName.equalsIgnoreCase(".pptx")) {
						fileInfo.setType(2);
					} else if (fileName.equalsIgnoreCase(".xls") || fileName.equalsIgnoreCase(".xlsx")) {
						fileInfo.setType(3);
					}
					list.add(fileInfo);
					return true;
				}
				return false;// 返回false,文件放在return之后,不重复传入
			}
		});
	}
}
