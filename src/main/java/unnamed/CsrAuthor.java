/*
 * Carries one author name from the title_detail answer; mangaDetailsParse joins these names into
 * the manga's author line.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * An author of a title, as the site's CSR API sends it. Its serializer is CsrAuthorSerializer.
 */
public final class CsrAuthor {
    private final String name;

    public CsrAuthor(String name) {
        this.name = name;
    }

    /**
     * seen must have bit 0 set, meaning the name was decoded; otherwise a missing-field exception
     * is thrown after the field is assigned.
     */
    public CsrAuthor(int seen, String name, SerializationConstructorMarker marker) {
        this(name);
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CsrAuthorSerializer.INSTANCE.getDescriptor());
        }
    }

    public static void write$Self(CsrAuthor self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.name);
    }

    public String getName() {
        return name;
    }
}
