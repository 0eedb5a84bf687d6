package configvalue

/**
 * One remote config key's value as the full listing after an activation collects it; [kind] is the
 * number it is built with.
 */
class ConfigValue(val kind: Int)
