/*
 * Transforms a byte array in one of two modes fixed at construction. Mode 0, set by the copy
 * constructor, prepends a timestamp-and-UUID text header; mode 1, set by the no-argument
 * constructor, packs the bytes into a zip archive with one entry named 'log'.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import logging.ErrorLog;
import transform.ByteTransformer;

public final class LogZipTransform extends ByteTransformer {
	public final int mode;

	@Override
	public final byte[] transform(byte[] input) {
		switch (this.mode) {
			case 0: {
				StringBuffer sb = new StringBuffer();
				sb.append(new SimpleDateFormat("yyyyMMdd HHmmss").format(new Date()));
				sb.append(" ");
				sb.append(UUID.randomUUID().toString());
				sb.append(" ");
				// The header is 15 timestamp characters, a space, a 36-character UUID and a space,
				// 53 in all; any other length returns an empty array.
				if (sb.length() != 53) {
					return new byte[0];
				} else {
					byte[] header = Codec.toBytes(sb.toString());
					byte[] result = new byte[header.length + input.length];
					System.arraycopy(header, 0, result, 0, header.length);
					System.arraycopy(input, 0, result, header.length, input.length);
					return result;
				}
			}
			default: {
				String[] table = Codec.table;
				byte[] zipped = null;
				// Null or empty input, or any failure while zipping, returns null.
				if (input != null && input.length != 0) {
					ByteArrayOutputStream os = null;
					ZipOutputStream zos = null;

					try {
						os = new ByteArrayOutputStream();
						zos = new ZipOutputStream(os);
						zos.putNextEntry(new ZipEntry("log"));
						zos.write(input);
						zos.closeEntry();
						zos.finish();
						zipped = os.toByteArray();
					} catch (Throwable e) {
						ErrorLog.log("ut", "zp", e);
					} finally {
						if (zos != null) {
							try {
								zos.close();
							} catch (Throwable e) {
								ErrorLog.log("ut", "zp1", e);
							}
						}
						if (os != null) {
							try {
								os.close();
							} catch (Throwable e) {
								ErrorLog.log("ut", "zp2", e);
							}
						}
					}
				}
				return zipped;
			}
		}
	}

	public LogZipTransform(LogZipTransform other) {
		super(other);
		this.mode = 0;
	}

	public LogZipTransform() {
		this.mode = 1;
		this.next = null;
	}
}
