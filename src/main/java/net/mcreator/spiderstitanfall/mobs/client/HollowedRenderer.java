package net.mcreator.spiderstitanfall.mobs.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.spiderstitanfall.init.SpidersTitanfallModBlocks;
import net.mcreator.spiderstitanfall.mobs.HollowedEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Draws the Hollowed as a tree of real block models, generated per entity
 * from its UUID and cached. Pieces are animated in groups: 0-3 root clusters,
 * 4 lower trunk, 5 upper trunk and branches, 6 canopy. Two glowing eye slits
 * are drawn on the lower trunk.
 */
public class HollowedRenderer extends EntityRenderer<HollowedEntity> {
	private static final ResourceLocation EYE = new ResourceLocation(
			"spiders_titanfall", "textures/entities/mobs/hollowed_eye.png");
	/** Brightness of the eye quads; halved while the Hollowed is watched. */
	public static final float EYE_BRIGHTNESS = 0.45F;

	/** One block of the shape: animation group, grid position, state, and whether it renders full-bright. */
	record Piece(int group, int x, int y, int z, BlockState state, boolean glow) {}

	/** A full template: block placements plus the overall height in blocks. */
	record Shape(List<Piece> pieces, int height) {}

	/**
	 * Weak keys let a shape be dropped along with its entity. A rebuild from the same UUID bits
	 * gives the same tree.
	 */
	private final Map<HollowedEntity, Shape> cache = new WeakHashMap<>();
	private final BlockRenderDispatcher blocks;

	public HollowedRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.blocks = context.m_234597_();
		this.f_114477_ = 1.6F;
	}

	@Override
	public ResourceLocation m_5478_(HollowedEntity entity) {
		return EYE; // required by EntityRenderer; unused by custom render
	}

	private static BlockState log(Direction.Axis axis) {
		BlockState state = SpidersTitanfallModBlocks.MIDNIGHT_LOG.get().m_49966_();
		// If the log block has no axis property, its default state is used unchanged.
		return state.m_61138_(BlockStateProperties.f_61365_)
				? state.m_61124_(BlockStateProperties.f_61365_, axis) : state;
	}

	/**
	 * The same seed always gives the same pieces, so cached and rebuilt shapes match.
	 */
	static Shape build(long seed) {
		RandomSource r = RandomSource.m_216335_(seed);
		List<Piece> pieces = new ArrayList<>();
		BlockState leaves = SpidersTitanfallModBlocks.MIDNIGHT_LEAVES.get().m_49966_();
		BlockState lamp = Blocks.f_220861_.m_49966_();

		// Trunk: 2x2 central column; lower half is group 4, upper half group 5.
		int h = 18 + r.m_188503_(7);
		// h is 18 to 24. For h = 21, wall2 = 10, so rows 0-9 are group 4 and rows 10-18 are group
		// 5; the top two rows are added with the canopy in group 6.
		int wall2 = h / 2;
		for (int y = 0; y < h - 2; y++) {
			for (int x = -1; x <= 0; x++) {
				for (int z = -1; z <= 0; z++) {
					pieces.add(new Piece(y < wall2 ? 4 : 5, x, y, z, log(Direction.Axis.Y), false));
				}
			}
		}

		// Four root clusters splaying from the trunk corners, groups 0-3.
		int[][] corners = {{-1, -1}, {1, -1}, {-1, 1}, {1, 1}};
		for (int i = 0; i < 4; i++) {
			int sx = corners[i][0], sz = corners[i][1];
			// The trunk fills x and z from -1 to 0, so the first cells outside it are -2 on the
			// negative side and 1 on the positive side.
			int cx = sx > 0 ? 1 : -2, cz = sz > 0 ? 1 : -2;
			pieces.add(new Piece(i, cx, 0, sz > 0 ? 0 : -1, log(Direction.Axis.X), false));
			pieces.add(new Piece(i, sx > 0 ? 0 : -1, 0, cz, log(Direction.Axis.Z), false));
			pieces.add(new Piece(i, cx, 0, cz, log(Direction.Axis.Y), false));
			// One more step out along the diagonal. For corner (1, 1), the pieces land at (1,0,0),
			// (0,0,1), (1,0,1) and (2,0,2).
			pieces.add(new Piece(i, cx + sx, 0, cz + sz, log(Direction.Axis.X), false));
		}

		// 2-4 branches off the upper trunk, each rising as it goes and ending
		// in a leaf blob (group 5).
		int branches = 2 + r.m_188503_(3);
		for (int i = 0; i < branches; i++) {
			Direction d = Direction.m_122407_(r.m_188503_(4));
			// Gives y from wall2 + 1 to wall2 + max(1, h - wall2 - 5). For h = 18 that is 10 to
			// 13. The max keeps the bound positive.
			int y = wall2 + 1 + r.m_188503_(Math.max(1, h - wall2 - 5));
			int len = 2 + r.m_188503_(3);
			// The branch starts from the trunk column on the side facing d. Positive directions
			// start from 0 and negative ones from -1.
			int sx = d.m_122429_() > 0 ? 0 : -1, sz = d.m_122431_() > 0 ? 0 : -1;
			int x = sx, z = sz, ty = y;
			for (int j = 1; j <= len; j++) {
				x = sx + d.m_122429_() * j;
				z = sz + d.m_122431_() * j;
				// Rises one block every second step: j = 1 gives y, j = 2 and 3 give y + 1, j = 4
				// gives y + 2.
				ty = y + j / 2;
				pieces.add(new Piece(5, x, ty, z, log(d.m_122434_()), false));
			}
			// len is at least 2, so x, ty and z always hold the last log placed.
			blob(pieces, r, 5, x, ty, z, 2, leaves, lamp);
		}

		// Two-layer canopy over the trunk top plus the topmost trunk logs (group 6).
		blob(pieces, r, 6, 0, h - 1, 0, 4, leaves, lamp);
		blob(pieces, r, 6, 0, h + 1, 0, 3, leaves, lamp);
		for (int y = h - 2; y < h; y++) {
			for (int x = -1; x <= 0; x++) {
				for (int z = -1; z <= 0; z++) {
					pieces.add(new Piece(6, x, y, z, log(Direction.Axis.Y), false));
				}
			}
		}
		// The renderer recovers the trunk height as height - 3, so both must change together.
		return new Shape(pieces, h + 3);
	}

	/** Roughly circular three-layer leaf blob with a ragged rim, tapering at
	 *  the top, with occasional lamps hanging below its lower rim. */
	private static void blob(List<Piece> pieces, RandomSource r, int group, int cx, int cy, int cz,
							 int rad, BlockState leaves, BlockState lamp) {
		for (int dy = -1; dy <= 1; dy++) {
			// The top layer is one smaller, giving the taper.
			int ext = dy == 1 ? rad - 1 : rad;
			// Distances are measured from cell centres, so the blob is centred on the corner
			// shared by the 2x2 trunk. For rad 2, dx runs -3 to 2, with centres from -2.5 to 2.5.
			for (int dx = -ext - 1; dx <= ext; dx++) {
				for (int dz = -ext - 1; dz <= ext; dz++) {
					double dist = Math.sqrt((dx + 0.5D) * (dx + 0.5D) + (dz + 0.5D) * (dz + 0.5D));
					// Cells beyond ext + 0.3 are always dropped. Cells within 0.6 of the edge are
					// dropped 35% of the time, which ragges the rim.
					if (dist > ext + 0.3D || (dist > ext - 0.6D && r.m_188501_() < 0.35D)) continue;
					pieces.add(new Piece(group, cx + dx, cy + dy, cz + dz, leaves, false));
					// Occasional lamp hanging under the lower rim.
					if (dy == -1 && dist > ext - 1.2D && r.m_188501_() < 0.07D) {
						pieces.add(new Piece(group, cx + dx, cy - 2, cz + dz, lamp, true));
					}
				}
			}
		}
	}

	@Override
	public void m_7392_(HollowedEntity entity, float entityYaw, float partialTicks, PoseStack poseStack,
					   MultiBufferSource buffer, int packedLight) {
		Shape shape = cache.computeIfAbsent(entity, e -> build(e.m_20148_().getLeastSignificantBits()));
		float age = entity.f_19797_ + partialTicks;
		float pos = entity.f_267362_.m_267590_(partialTicks); // gait phase
		float g = Math.min(1.0F, entity.f_267362_.m_267711_(partialTicks)); // walk strength
		float u = 0.45F; // walk phase rate
		float slam = Mth.m_14031_(entity.m_21324_(partialTicks) * 3.1415927F);
		int h = shape.height() - 3, wall2 = h / 2;
		poseStack.m_85836_();
		// Face the interpolated body yaw.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(
				180.0F - Mth.m_14189_(partialTicks, entity.f_20884_, entity.f_20883_)));
		// Bob up and down with the gait.
		poseStack.m_252880_(0.0F, Math.abs(Mth.m_14031_(pos * u)) * 0.25F * g, 0.0F);
		int[][] corners = {{-1, -1}, {1, -1}, {-1, 1}, {1, 1}};
		// Each group pushes its own transform, so groups never disturb each other. All of them
		// still sit inside the body yaw and bob.
		for (int gi = 0; gi <= 6; gi++) {
			poseStack.m_85836_();
			if (gi < 4) {
				// Root cluster: lift about its corner and twist with the step.
				float phase = pos * u + (gi == 0 || gi == 3 ? 0.0F : 3.1415927F);
				float plant = Math.max(0.0F, Mth.m_14031_(phase)) * g;
				int fx = corners[gi][0], fz = corners[gi][1];
				// Translate, rotate, translate back: this pivots the cluster about (fx, 0.5, fz).
				// The axis (-fz, 0, fx) * 0.7071 is a unit horizontal axis at right angles to the
				// corner.
				poseStack.m_85837_(fx, 0.5D, fz);
				poseStack.m_252781_(new Quaternionf().rotateAxis(-0.45F * plant, -0.7071F * fz, 0.0F, 0.7071F * fx));
				poseStack.m_252781_(Axis.f_252436_.m_252961_(0.15F * Mth.m_14089_(phase) * g));
				poseStack.m_85837_(-fx, -0.5D, -fz);
			} else {
				// Trunk lean and sway; the upper groups also pivot at mid height
				// and at the top, pitching forward on the slam.
				poseStack.m_252781_(Axis.f_252529_.m_252961_(-(0.03F * g + 0.012F * Mth.m_14031_(pos * u * 2.0F) * g)));
				poseStack.m_252781_(Axis.f_252403_.m_252961_(0.025F * Mth.m_14031_(pos * u) * g));
				if (gi >= 5) {
					// Pivots at wall2, the row where group 4 ends and group 5 begins, so the upper
					// trunk bends there.
					poseStack.m_252880_(0.0F, wall2, 0.0F);
					poseStack.m_252781_(Axis.f_252403_.m_252961_(
							0.035F * Mth.m_14031_(pos * u - 0.7F) * g + 0.008F * Mth.m_14031_(age * 0.035F)));
					poseStack.m_252781_(Axis.f_252529_.m_252961_(-0.28F * slam));
					poseStack.m_252880_(0.0F, -wall2, 0.0F);
				}
				// The canopy nests a second pivot at the trunk top on top of the group-5 bend.
				if (gi == 6) {
					poseStack.m_252880_(0.0F, h, 0.0F);
					poseStack.m_252781_(Axis.f_252403_.m_252961_(
							0.03F * Mth.m_14031_(pos * u - 1.3F) * g + 0.012F * Mth.m_14031_(age * 0.035F - 0.8F)));
					poseStack.m_252781_(Axis.f_252529_.m_252961_(
							0.008F * Mth.m_14031_(age * 0.03F) - 0.12F * slam));
					poseStack.m_252880_(0.0F, -h, 0.0F);
				}
			}
			for (Piece piece : shape.pieces()) {
				if (piece.group() != gi) continue;
				poseStack.m_85836_();
				poseStack.m_252880_(piece.x(), piece.y(), piece.z());
				blocks.m_110912_(piece.state(), poseStack, buffer,
						piece.glow() ? 15728880 : packedLight, OverlayTexture.f_118083_);
				poseStack.m_85849_();
			}
			// Drawn inside group 4's transform, so the eyes lean with the lower trunk.
			if (gi == 4) eyes(poseStack, buffer, entity);
			poseStack.m_85849_();
		}
		poseStack.m_85849_();
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
	}

	/** Two full-bright eye slits on the trunk's -z face, dimmed while watched. */
	private void eyes(PoseStack poseStack, MultiBufferSource buffer, HollowedEntity entity) {
		VertexConsumer vc = buffer.m_6299_(RenderType.m_110488_(EYE));
		Matrix4f pose = poseStack.m_85850_().m_252922_();
		Matrix3f normal = poseStack.m_85850_().m_252943_();
		float b = EYE_BRIGHTNESS * (entity.isWatched() ? 0.5F : 1.0F);
		// Just outside the trunk's -z face at -1, so the quads do not z-fight with the logs.
		float z = -1.002F;
		float y = 5.6F;
		// Two slits, each 0.4 wide, from -0.62 to -0.22 and from 0.22 to 0.62. They are symmetric
		// about the centre of the two-block trunk.
		for (float x0 : new float[]{-0.62F, 0.22F}) {
			float x1 = x0 + 0.4F;
			float y0 = y, y1 = y + 0.07F;
			quad(vc, pose, normal, x0, y0, x1, y1, z, b);
		}
	}

	private static void quad(VertexConsumer vc, Matrix4f pose, Matrix3f normal,
							 float x0, float y0, float x1, float y1, float z, float b) {
		// The bottom edge uses v = 1 so the texture is not upside down.
		v(vc, pose, normal, x0, y0, z, 0, 1, b);
		v(vc, pose, normal, x0, y1, z, 0, 0, b);
		v(vc, pose, normal, x1, y1, z, 1, 0, b);
		v(vc, pose, normal, x1, y0, z, 1, 1, b);
	}

	private static void v(VertexConsumer vc, Matrix4f pose, Matrix3f normal,
						  float x, float y, float z, float u, float vv, float b) {
		// The normal is (0, 0, -1) to match the -z face. The light is full-bright regardless of
		// world light.
		vc.m_252986_(pose, x, y, z).m_85950_(b, b, b, 1.0F).m_7421_(u, vv).m_86008_(OverlayTexture.f_118083_)
				.m_85969_(15728880).m_252939_(normal, 0, 0, -1).m_5752_();
	}
}
