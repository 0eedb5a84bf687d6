package serializer

import app.reflect.Source
import java.lang.reflect.Modifier

object EmptySerializerArrays {
    /**
     * Only a type that cannot be built by itself (an interface or abstract class) may fall back to
     * the DefaultAdapter; a concrete class without an adapter has none.
     */
    fun canUseDefaultAdapter(source: Source): Boolean {
        val cls = source.java
        return cls.isInterface || Modifier.isAbstract(cls.modifiers) && !cls.isArray && !cls.isPrimitive
    }
}
