package files

/** One entry of a shared folder: a file or a folder. */
typealias FileEntry = app.dto.FileNode
