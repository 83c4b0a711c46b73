/*
 * Provides static helpers for creating and deleting paths and for turning a Uri into a File.
 * deletePath sends files to deleteFile and directories to deleteDirectory. deleteDirectory calls
 * itself for each subdirectory, so a whole tree is removed from the bottom up.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public class FileUtils {

	public static boolean createDir(String path) {
		File dir = new File(path);
		if (!dir.exists()) {
			return dir.mkdirs();
		}
		// An existing path returns false even though the directory is there, so false does not
		// always mean failure.
		return false;
	}

	public static boolean deleteDirectory(String path) {
		// The trailing separator is added before the File is built; the exists and isDirectory
		// checks decide what happens next.
		if (!path.endsWith(File.separator)) {
			path = path + File.separator;
		}
		File dirFile = new File(path);
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return false;
		}
		boolean flag = true;
		File[] files = dirFile.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isFile()) {
				flag = deleteFile(files[i].getAbsolutePath());
				// The first child that cannot be deleted stops the loop. The directory itself is
				// then kept and false is returned.
				if (!flag) {
					break;
				}
			} else {
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag) {
					break;
				}
			}
		}
		if (!flag) {
			return false;
		}
		return dirFile.delete();
	}

	public static boolean deletePath(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return false;
		}
		if (file.isFile()) {
			return deleteFile(path);
		} else {
			return deleteDirectory(path);
		}
	}

	public static boolean deleteFile(String filePath) {
		// An empty path or a file that does not exist counts as success and returns true. Only a
		// failed delete returns false.
		boolean flag = true;
		if (!StringUtils.isEmpty(filePath)) {
			File file = new File(filePath);
			if (file.exists()) {
				if (!file.delete()) {
					flag = false;
				}
			}
		}
		return flag;
	}

	public static File uriToFile(Uri uri) {
		if (uri == null) {
			return null;
		}
		return new File(uri.getPath());
	}
}
