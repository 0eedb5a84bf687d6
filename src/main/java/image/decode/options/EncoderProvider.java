package image.decode.options;

public interface EncoderProvider extends FileEncoder {

  /**
   * Returns a ServiceLauncher for the options. Writing comes from FileEncoder.encode.
   */
  ServiceLauncher getEncoder(Options options);
}
