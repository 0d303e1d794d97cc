/*
 * Holds one ranking type of the RSC ranking payload with its titles; rankingParse keeps only the
 * category whose rankingTypeName equals the requested type, such as "weekly".
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;

/**
 * The titles of one ranking type in the site's ranking payload. Its serializer is
 * RscRankingCategorySerializer.
 */
public final class RscRankingCategory {
    /**
     * Indexed by element: slot 0, the string, needs no extra serializer and is null, while slot 1
     * holds the titles' list serializer, created on first use; the order must follow the fields.
     */
    private static final Lazy[] childSerializers = {
        null,
        LazyKt.lazy(() -> BuiltinSerializersKt.ListSerializer(RscRankingTitleSerializer.INSTANCE))
    };
    private final String rankingTypeName;
    private final List<RscRankingTitle> titles;

    public RscRankingCategory(String rankingTypeName, List<RscRankingTitle> titles) {
        this.rankingTypeName = rankingTypeName;
        this.titles = titles;
    }

    /**
     * Mask 3 requires both rankingTypeName (bit 0) and titles (bit 1); seen 1 gives 1 & 3 = 1 and
     * throws a missing-field exception.
     */
    public RscRankingCategory(int seen, String rankingTypeName, List<RscRankingTitle> titles, SerializationConstructorMarker marker) {
        this(rankingTypeName, titles);
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RscRankingCategorySerializer.INSTANCE.getDescriptor());
        }
    }

    public static Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public static void writeSelf(RscRankingCategory self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.rankingTypeName);
        // Reads the list serializer from slot 1 of childSerializers, the same index as the titles
        // element.
        output.encodeSerializableElement(serialDesc, 1, (KSerializer) childSerializers[1].getValue(), self.titles);
    }

    public String getRankingTypeName() {
        return rankingTypeName;
    }

    public List<RscRankingTitle> getTitles() {
        return titles;
    }
}
