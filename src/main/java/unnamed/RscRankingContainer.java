/*
 * Wraps the list of ranking categories; rankingParse decodes it from the first JSON object found
 * holding a rankingList key and walks its categories for the requested type.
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
 * The object of the site's ranking payload that holds every ranking category. Its serializer is
 * RscRankingContainerSerializer.
 */
public final class RscRankingContainer {
    /**
     * One slot, for element 0, holding the categories' list serializer, made on first use.
     */
    private static final Lazy[] childSerializers = {
        LazyKt.lazy(() -> BuiltinSerializersKt.ListSerializer(RscRankingCategorySerializer.INSTANCE))
    };
    private final List<RscRankingCategory> rankingList;

    public RscRankingContainer(List<RscRankingCategory> rankingList) {
        this.rankingList = rankingList;
    }

    /**
     * Throws a missing-field exception unless bit 0 of seen shows rankingList was decoded, so an
     * object without the key can't become a container.
     */
    public RscRankingContainer(int seen, List<RscRankingCategory> rankingList, SerializationConstructorMarker marker) {
        this(rankingList);
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RscRankingContainerSerializer.INSTANCE.getDescriptor());
        }
    }

    public static Lazy[] getChildSerializers() {
        return childSerializers;
    }

    public static void writeSelf(RscRankingContainer self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Writes rankingList with the serializer from slot 0.
        output.encodeSerializableElement(serialDesc, 0, (KSerializer) childSerializers[0].getValue(), self.rankingList);
    }

    public List<RscRankingCategory> getRankingList() {
        return rankingList;
    }
}
