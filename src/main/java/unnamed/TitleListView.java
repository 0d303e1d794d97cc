/*
 * Top level of the title_list answer, holding an optional TitleList that searchMangaParse checks
 * for null before reading titles.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The answer of the site's title_list API. Its serializer is TitleListViewSerializer.
 */
public final class TitleListView {
    private final TitleList list;

    public TitleListView(TitleList list) {
        this.list = list;
    }

    /**
     * Bit 0 of seen must be set for list to count as decoded, even when its value is null;
     * otherwise a missing-field exception is thrown.
     */
    public TitleListView(int seen, TitleList list, SerializationConstructorMarker marker) {
        this(list);
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, TitleListViewSerializer.INSTANCE.getDescriptor());
        }
    }

    public static void writeSelf(TitleListView self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, TitleListSerializer.INSTANCE, self.list);
    }

    public TitleList getList() {
        return list;
    }
}
