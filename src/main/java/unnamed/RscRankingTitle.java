/*
 * Carries the id, name and thumbnail of one ranked title; rankingParse turns each into a manga
 * entry with URL "/title/<id>" and the thumbnail's src.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * A ranked title in the site's ranking payload. Its serializer is RscRankingTitleSerializer.
 */
public final class RscRankingTitle {
    private final int id;
    private final String name;
    private final Thumbnail thumbnail;

    public RscRankingTitle(int id, String name, Thumbnail thumbnail) {
        this.id = id;
        this.name = name;
        this.thumbnail = thumbnail;
    }

    /**
     * Mask 7 needs id, name and thumbnail; unlike CsrTitle the thumbnail is written as a non-null
     * element, and rankingParse reads its src without a null check.
     */
    public RscRankingTitle(int seen, int id, String name, Thumbnail thumbnail, SerializationConstructorMarker marker) {
        this(id, name, thumbnail);
        if ((seen & 7) != 7) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, RscRankingTitleSerializer.INSTANCE.getDescriptor());
        }
    }

    public static void write$Self(RscRankingTitle self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeIntElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.name);
        output.encodeSerializableElement(serialDesc, 2, RscRankingThumbnailSerializer.INSTANCE, self.thumbnail);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }
}
