package enums;

/**
 * The entries of an enum class in declaration order: Kotlin's kotlin.enums.EnumEntries.
 */
public interface EnumEntries<E extends Enum<E>> extends kotlin.enums.EnumEntries<E> {
}
