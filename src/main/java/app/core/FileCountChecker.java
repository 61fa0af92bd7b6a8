/*
 * Reports the condition as full once the directory at path holds 30 or more entries; a missing
 * path gives false, and any error is logged and also gives false.
 */
package app.core;

import java.io.File;

public final class FileCountChecker extends Condition {
	public String path;

	@Override
	public final boolean isFull() {
		String path = this.path;

		try {
			File file = new File(path);
			if (file.exists()) {
				String[] files = file.list();
				if (files.length >= 30) {
					return true;
				}
			}
		} catch (Throwable e) {
			CoreLog.error("fus", "gfn", e);
		}

		return false;
	}

	public FileCountChecker(Condition next) {
		super(next);
	}
}
