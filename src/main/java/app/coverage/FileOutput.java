package app.coverage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jacoco.core.data.ExecutionDataWriter;
import org.jacoco.core.runtime.AgentOptions;
import org.jacoco.core.runtime.RuntimeData;

/**
 * Output mode "file": execution data is written to the destination file of the options,
 * appended to what is there or replacing it. The file is locked while it is written.
 */
public final class FileOutput implements AgentOutput {

	private RuntimeData data;
	private File destFile;
	private boolean append;

	@Override
	public void startup(final AgentOptions options, final RuntimeData data) throws IOException {
		this.data = data;
		this.destFile = new File(options.getDestfile()).getAbsoluteFile();
		this.append = options.getAppend();
		final File folder = destFile.getParentFile();
		if (folder != null) {
			folder.mkdirs();
		}
		// Creates the file now, so a destination that can't be written fails at start.
		openFile().close();
	}

	@Override
	public void writeExecutionData(final boolean reset) throws IOException {
		final OutputStream output = openFile();
		try {
			final ExecutionDataWriter writer = new ExecutionDataWriter(output);
			data.collect(writer, writer, reset);
		} finally {
			output.close();
		}
	}

	@Override
	public void shutdown() {
	}

	private OutputStream openFile() throws IOException {
		final FileOutputStream file = new FileOutputStream(destFile, append);
		// Another process writing the same file waits for this lock.
		file.getChannel().lock();
		return file;
	}
}
