/*
 * Converts images and other binary data between local files, HTTP(S) URLs, Base64 text and files
 * in device storage. The readers load all the bytes into memory, either from a FileInputStream or
 * by copying a GET response in 1024-byte chunks. They return null instead of throwing when the
 * read fails. The writers decode Base64 and write the bytes to a given path, to a fixed file in
 * public storage, or to a file named by timestamp. The static methods share no state and can be
 * called in any order.
 */
package com.gallalia.creditcard;

import Decoder.BASE64Decoder;
import Decoder.BASE64Encoder;

import android.os.Environment;
import android.util.Base64;

import com.blankj.utilcode.util.LogUtils;
import com.net.Base64Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtil {

	/**
	 * 根据byte数组，生成文件
	 */
	public static void uploadFile(byte[] data, String filePath, String fileName) throws Exception {

		// filePath is joined to fileName with no separator, so it must end with one, e.g.
		// "/sdcard/x/" + "a.jpg". Missing directories are created first so that opening the stream
		// does not fail for lack of a parent, and any write exception propagates to the caller.
		File dir = new File(filePath);
		if (!dir.exists()) {// 判断文件目录是否存在
			dir.mkdirs();
		}
		FileOutputStream fos = new FileOutputStream(filePath + fileName);
		fos.write(data);
		fos.flush();
		fos.close();
	}

	/**
	 * 删除单个文件
	 */
	public static boolean deleteFile(String filePath) {
		// Returns true only when the path names an existing regular file and the delete succeeds;
		// directories and missing paths give false.
		boolean flag = false;
		File file = new File(filePath);
		if (file.exists() && file.isFile()) {
			if (file.delete()) {
				flag = true;
			}
		}
		return flag;
	}

	// 图片到byte数组
	public static String getImgFileToBase64(String path) {
		// The buffer is sized from available() and filled with a single read before Base64
		// encoding. If the file can't be opened, data stays null and the method returns null
		// rather than throwing.
		InputStream in = null;
		byte[] data = null;
		// 读取图片字节数组
		try {
			int size = 0;
			in = new FileInputStream(path);
			size = in.available();
			data = new byte[size];
			in.read(data);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// 对字节数组Base64编码
		BASE64Encoder encoder = new BASE64Encoder();
		return data == null ? null : encoder.encode(data);// 返回Base64编码过的字节数组字符串
	}

	public static String getImgUrlToBase64(String imgURL) {
		// Issues a GET with a 5-second connect timeout and copies the body into memory. Any
		// IOException leaves data null, so the result is null. Both streams are closed in the
		// finally block whatever the outcome.
		ByteArrayOutputStream outPut = null;
		InputStream inputStream = null;
		byte[] data = null;
		try {
			HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(imgURL).openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setConnectTimeout(5000);
			inputStream = httpURLConnection.getInputStream();

			byte[] buffer = new byte[1024];
			outPut = new ByteArrayOutputStream();
			int len = -1;
			while ((len = inputStream.read(buffer)) != -1) {
				outPut.write(buffer, 0, len);
			}
			data = outPut.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (outPut != null) {
				try {
					outPut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return data == null ? null : new BASE64Encoder().encode(data);
	}

	public static String getImgStrToBase64(String strPath) {
		ByteArrayOutputStream output = null;
		InputStream in = null;
		byte[] data = null;
		try {
			if (strPath.startsWith("http://") || strPath.startsWith("https://")) {
				HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(strPath).openConnection();
				httpURLConnection.setRequestMethod("GET");
				httpURLConnection.setConnectTimeout(5000);
				in = httpURLConnection.getInputStream();
				output = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = in.read(buffer)) != -1) {
					output.write(buffer, 0, len);
				}
				data = output.toByteArray();
			} else {
				int size = 0;
				in = new FileInputStream(strPath);
				size = in.available();
				data = new byte[size];
				in.read(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (output != null) {
				try {
					output.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return data == null ? null : new BASE64Encoder().encode(data);
	}

	/**
	 * base64字符串转化成图片
	 */
	public static boolean getImgBase64ToImgFile(String imgBase64Data, String imgFilePath) {
		OutputStream out = null;

		try {
			// Returns false on any decode or write failure and true otherwise, overwriting any
			// existing file at imgFilePath.
			byte[] bytes = new BASE64Decoder().decodeBuffer(imgBase64Data);
			for (int i = 0; i < bytes.length; i++) {
				if (bytes[i] < 0) {
					bytes[i] += 256;
				}
			}
			out = new FileOutputStream(imgFilePath);
			out.write(bytes);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}

	/**
	 * base64转文件
	 */
	@SuppressWarnings("ResultOfMethodCallIgnored")
	public static File base64ToVideo(String base64) {

		// Decodes with Android's Base64 DEFAULT flags and always writes to the same Convert.jpg in
		// the public storage root, deleting any earlier copy first. A failure in createNewFile is
		// only logged, and an IOException while writing makes the method return null.
		File mVideoFile = null;
		try {
			//将base64字符串转化为byte[]数组
			byte[] mVideoBytes = android.util.Base64.decode(base64.getBytes(), android.util.Base64.DEFAULT);

			mVideoFile = new File(Environment.getExternalStoragePublicDirectory(null)
					+ "/Convert.jpg");

			if (mVideoFile.exists()) {
				mVideoFile.delete();
			}
			try {
				mVideoFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				LogUtils.e("creatXMLFileException" + e.getMessage());
			}

			FileOutputStream out = new FileOutputStream(mVideoFile);

			out.write(mVideoBytes, 0, mVideoBytes.length);
			out.flush();
			out.close();


			LogUtils.e("视屏保存的地址--" + mVideoFile);

		} catch (IOException e) {
			LogUtils.e("base64转换为视频异常" + e);
			mVideoFile = null;
		}

		return mVideoFile;
	}

	/**
	 * @param base64 图片的base64字符串
	 * @return 图片
	 */
	public static File GenerateImage(String base64) {
		//生成图片
		File mImageFile = null;
		// Each successful call writes a new file under Pictures/card/ named by
		// System.currentTimeMillis(), so calls in the same millisecond write to one file. Any
		// exception is logged and turned into a null result.
		try {
			//Base64解码
			byte[] mImageBytes = Base64Utils.decode(base64);
			for (int i = 0; i < mImageBytes.length; ++i) {
				//调整异常数据
				if (mImageBytes[i] < 0) {
					mImageBytes[i] += 256;
				}
			}
			String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/card/";
			File directory = new File(path);
			if (!directory.exists()) {
				directory.mkdirs();
			}

			//生成文件
			String pathImage = path + System.currentTimeMillis() + ".jpg";
			mImageFile = new File(pathImage);
			//流转化为文件
			if (!mImageFile.exists()) {
				mImageFile.createNewFile();
			}
			//保存图片到指定路径
			OutputStream outFile = new FileOutputStream(pathImage);
			outFile.write(mImageBytes);
			outFile.flush();
			outFile.close();
			LogUtils.e("获取图片" + mImageFile.toString());

		} catch (Exception e) {
			LogUtils.e("base64转换为图片异常" + e);
			mImageFile = null;
		}
		return mImageFile;
	}

	public static void main(String[] args) {
		// Manual check that encodes a remote image, decodes it back to a local path and prints
		// whether the write succeeded.
		String base64 = FileUtil.getImgStrToBase64("https://photos.example/photo/sample.png");
		System.out.println(FileUtil.getImgBase64ToImgFile(base64, "E:\\ps\\a.png"));
	}
}
