/*
 * Walks a file tree through java.nio's SimpleFileVisitor, overriding the directory-entry and
 * per-file hooks. postVisitDirectory and visitFileFailed keep the base behavior.
 */
package unnamed

import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes

class FileTreeVisitor : SimpleFileVisitor<Path>() {
	// Construction and every visit always fail.
	init {
		throw NullPointerException()
	}
	
	override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes): FileVisitResult {
		attrs.fileKey()
		throw NullPointerException()
	}
	
	override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
		throw NullPointerException()
	}
}
