/*
 * Implements a comparator-style gate whose side input is the stronger of the neighbouring side
 * signal and a 0–15 value stored in the block state, which a redstone key can read, write or
 * erase. checkTickOnNeighbor schedules a 2-tick update when the computed output or the POWERED
 * flag would change, and tick then runs refreshOutputState. refreshOutputState writes the new
 * strength into the block entity, sets POWERED and notifies the block in front. getOutputSignal
 * reports that stored strength. The rear input can also read an analog block, or a single item
 * frame, through one solid block.
 */
package com.belbezo.extendedcomparator.block

import com.belbezo.extendedcomparator.blockentity.ExtendedComparatorBlockEntity
import com.belbezo.extendedcomparator.blockentity.HasOutputSignal
import com.belbezo.extendedcomparator.item.RedstoneKeyItem
import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.network.chat.Component
import net.minecraft.server.level.ServerLevel
import net.minecraft.sounds.SoundEvents
import net.minecraft.sounds.SoundSource
import net.minecraft.util.RandomSource
import net.minecraft.world.InteractionResult
import net.minecraft.world.entity.decoration.ItemFrame
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.SignalGetter
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.EntityBlock
import net.minecraft.world.level.block.entity.BlockEntity
import net.minecraft.world.level.block.entity.ComparatorBlockEntity
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.StateDefinition
import net.minecraft.world.level.block.state.properties.BlockStateProperties
import net.minecraft.world.level.block.state.properties.ComparatorMode
import net.minecraft.world.level.block.state.properties.EnumProperty
import net.minecraft.world.level.block.state.properties.IntegerProperty
import net.minecraft.world.phys.AABB
import net.minecraft.world.phys.BlockHitResult
import net.minecraft.world.ticks.TickPriority
import kotlin.math.max

open class ExtendedComparatorBlock(properties: BlockBehaviour.Properties) : AbstractGateBlock(properties), EntityBlock {
    companion object {
        /**
         * Reuses the vanilla comparator mode property, so the state holds COMPARE or SUBTRACT.
         */
        val MODE: EnumProperty<ComparatorMode?> = BlockStateProperties.MODE_COMPARATOR

        // Side power stored in the block itself, set with the redstone key
        val INTERNAL_SIDE_POWER: IntegerProperty = IntegerProperty.create("internal_side_power", 0, 15)
    }

    /**
     * A new block starts in compare mode with no stored side power, so only real side signals
     * count until a key writes a value.
     */
    init {
        this.registerDefaultState(
            stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(POWERED, false)
                .setValue(MODE, ComparatorMode.COMPARE)
                .setValue(INTERNAL_SIDE_POWER, 0)
        )
    }

    override fun createBlockStateDefinition(builder: StateDefinition.Builder<Block?, BlockState?>) {
        builder.add(FACING, POWERED, MODE, INTERNAL_SIDE_POWER)
    }

    /**
     * Two ticks, the same delay that checkTickOnNeighbor passes to scheduleTick.
     */
    override fun getDelay(state: BlockState): Int {
        return 2
    }


    /**
     * Returns the strength last stored by refreshOutputState rather than recomputing it, and 0
     * when the block entity lacks HasOutputSignal.
     */
    override fun getOutputSignal(level: BlockGetter, pos: BlockPos, state: BlockState): Int {
        val blockEntity = level.getBlockEntity(pos)

        if (blockEntity is HasOutputSignal)
            return blockEntity.outputSignal
        return 0
    }

    /**
     * Example: rear 10 and side 4 give 6 in subtract mode and 10 in compare mode. A side of 12
     * gives 0 in either mode, and a rear of 0 always gives 0.
     */
    private fun calculateOutputSignal(level: Level, pos: BlockPos, state: BlockState): Int {
        val signalStrength = this.getInputSignal(level, pos, state)
        if (signalStrength == 0) {
            return 0
        }

        val sideSignalStrength = this.getAlternateSignal(level, pos, state)
        if (sideSignalStrength > signalStrength) {
            return 0
        }

        return if (state.getValue(MODE) == ComparatorMode.SUBTRACT)
            signalStrength - sideSignalStrength
        else
            signalStrength
    }

    /**
     * Differs from calculateOutputSignal only at a tie: rear 7 and side 7 turn on in compare mode
     * but stay off in subtract, where the output would be 7 - 7 = 0.
     */
    override fun shouldTurnOn(level: Level, pos: BlockPos, state: BlockState): Boolean {
        val input = this.getInputSignal(level, pos, state)
        if (input == 0) {
            return false
        } else {
            val side = this.getAlternateSignal(level, pos, state)
            return if (input > side) true else input == side && state.getValue(MODE) == ComparatorMode.COMPARE
        }
    }

    /**
     * A stored INTERNAL_SIDE_POWER acts as a floor. With stored 5 and a neighbouring side of 3,
     * the side value is 5, so the key can hold back weaker rear signals without any wiring.
     */
    override fun getAlternateSignal(level: SignalGetter, pos: BlockPos, state: BlockState): Int {
        val sideSignal = super.getAlternateSignal(level, pos, state)
        return max(sideSignal, state.getValue(INTERNAL_SIDE_POWER))
    }

    /**
     * Starts from the base redstone input. An analog block directly behind replaces that value.
     * Otherwise, if the input is below 15 and the block behind conducts, the block two steps back
     * is read instead.
     */
    override fun getInputSignal(level: Level, pos: BlockPos, state: BlockState): Int {
        var signal = super.getInputSignal(level, pos, state)
        val direction = state.getValue(FACING)
        var blockPos = pos.relative(direction)
        var blockState = level.getBlockState(blockPos)
        if (blockState.hasAnalogOutputSignal()) {
            signal = blockState.getAnalogOutputSignal(level, blockPos)
        } else if (signal < 15 && blockState.isRedstoneConductor(level, blockPos)) {
            // Read through a conductor: the block or item frame behind it
            blockPos = blockPos.relative(direction)
            blockState = level.getBlockState(blockPos)
            val itemFrame = getItemFrame(level, direction, blockPos)
            // Int.MIN_VALUE marks "no analog source", so max picks whichever of the frame or the
            // block really exists. A chest at 5 and a frame at 3 give 5.
            val analogSignal = max(
                itemFrame?.analogOutput ?: Int.MIN_VALUE,
                (if (blockState.hasAnalogOutputSignal())
                    blockState.getAnalogOutputSignal(level, blockPos)
                else
                    Int.MIN_VALUE)
            )
            // When neither source exists, the plain redstone input from the first step is kept.
            if (analogSignal != Int.MIN_VALUE) {
                signal = analogSignal
            }
        }

        return signal
    }

    /**
     * Counts only frames inside that one block space that face the same way as the gate. Zero
     * frames, or two or more, yield null, so the frame is then ignored.
     */
    private fun getItemFrame(level: Level, facing: Direction, pos: BlockPos): ItemFrame? {
        val list = level.getEntitiesOfClass(
            ItemFrame::class.java,
            AABB(
                pos.x.toDouble(),
                pos.y.toDouble(),
                pos.z.toDouble(),
                pos.x + 1.toDouble(),
                pos.y + 1.toDouble(),
                pos.z + 1.toDouble()
            )
        ) { itemFrame -> itemFrame != null && itemFrame.direction == facing }
        return if (list.size == 1) list[0] else null
    }

    /**
     * Any face whose axis differs from FACING's counts as a side. With a horizontal FACING, that
     * includes the top and bottom faces.
     */
    protected fun isSide(state: BlockState, direction: Direction): Boolean {
        return direction.axis != state.getValue(FACING).axis
    }

    /**
     * Returns PASS without changes for players who may not build. A key in the main hand takes
     * precedence over one in the off hand.
     */
    override fun useWithoutItem(
        state: BlockState, level: Level, pos: BlockPos, player: Player, hitResult: BlockHitResult
    ): InteractionResult {
        var blockState = state
        if (!player.abilities.mayBuild) {
            return InteractionResult.PASS
        } else {
            val key: ItemStack?
            val keyItem: RedstoneKeyItem?

            if (player.mainHandItem.item is RedstoneKeyItem) {
                key = player.mainHandItem
                keyItem = key.item as RedstoneKeyItem
            } else if (player.offhandItem.item is RedstoneKeyItem) {
                key = player.offhandItem
                keyItem = key.item as RedstoneKeyItem
            } else {
                key = null
                keyItem = null
            }

            if (key != null && keyItem != null && key.item is RedstoneKeyItem) {
                val face = hitResult.direction

                // Key actions apply only on side faces. A key used on the front or back face, or
                // no key at all, falls through to the mode toggle below.
                if (isSide(blockState, face)) {
                    when (keyItem.getDefaultedMode(key)) {
                        RedstoneKeyItem.KeyMode.READ -> {
                            if (level.isClientSide)
                                player.displayClientMessage(
                                    Component.translatable(
                                        "message.extendedcomparator.block_read",
                                        blockState.getValue(INTERNAL_SIDE_POWER)
                                    ),
                                    false
                                )

                            // The key's level is set on both client and server, while the chat
                            // message appears only on the client.
                            keyItem.setLevel(key, state.getValue(INTERNAL_SIDE_POWER))
                            return InteractionResult.sidedSuccess(level.isClientSide)
                        }

                        RedstoneKeyItem.KeyMode.ERASE -> {
                            if (level.isClientSide)
                                player.displayClientMessage(Component.literal("Redstone power erased"), false)

                            // After each setBlock the state is refreshed straight away, so the
                            // output and POWERED follow the new stored power without waiting for a
                            // scheduled tick.
                            blockState = blockState.setValue(INTERNAL_SIDE_POWER, 0)
                            level.setBlock(pos, blockState, UPDATE_CLIENTS)
                            this.refreshOutputState(level, pos, blockState)
                            return InteractionResult.sidedSuccess(level.isClientSide)
                        }

                        RedstoneKeyItem.KeyMode.WRITE -> {
                            if (level.isClientSide)
                                player.displayClientMessage(
                                    Component.literal("Redstone power set: " + keyItem.getLevel(key)),
                                    false
                                )

                            // The key's level goes straight into the property. That property
                            // accepts only 0–15.
                            blockState = blockState.setValue(INTERNAL_SIDE_POWER, keyItem.getLevel(key))
                            level.setBlock(pos, blockState, UPDATE_CLIENTS)
                            this.refreshOutputState(level, pos, blockState)
                            return InteractionResult.sidedSuccess(level.isClientSide)
                        }
                    }
                }
            }

            // cycle flips between COMPARE and SUBTRACT. The click is pitched 0.55 when entering
            // subtract and 0.5 when returning to compare.
            blockState = blockState.cycle(MODE)
            val pitch = if (blockState.getValue(MODE) == ComparatorMode.SUBTRACT) 0.55f else 0.5f
            level.playSound(player, pos, SoundEvents.COMPARATOR_CLICK, SoundSource.BLOCKS, 0.3f, pitch)
            level.setBlock(pos, blockState, UPDATE_CLIENTS)
            this.refreshOutputState(level, pos, blockState)
            return InteractionResult.sidedSuccess(level.isClientSide)
        }
    }

    /**
     * Skipped if a tick is already pending this tick, so repeated neighbour changes do not stack
     * schedules.
     */
    override fun checkTickOnNeighbor(level: Level, pos: BlockPos, state: BlockState) {
        if (!level.blockTicks.willTickThisTick(pos, this)) {
            val outputSignal = calculateOutputSignal(level, pos, state)

            val blockEntity = level.getBlockEntity(pos)
            // The old strength is read only from a ComparatorBlockEntity; any other block entity
            // counts as 0 here.
            val oldOutputSignal = if (blockEntity is ComparatorBlockEntity) blockEntity.outputSignal else 0

            if (outputSignal != oldOutputSignal || state.getValue(POWERED) != shouldTurnOn(level, pos, state)) {
                // Any rise in priority comes from isTargetNotAligned; otherwise the tick runs at
                // normal priority.
                val tickPriority = if (this.isTargetNotAligned(level, pos, state)) TickPriority.HIGH else TickPriority.NORMAL
                level.scheduleTick(pos, this, 2, tickPriority)
            }
        }
    }

    private fun refreshOutputState(level: Level, pos: BlockPos, state: BlockState) {
        val outputSignal = this.calculateOutputSignal(level, pos, state)

        val blockEntity = level.getBlockEntity(pos)
        var oldOutputSignal = 0
        // The new strength is stored before POWERED is set, so getOutputSignal already returns it
        // when neighbours react to the setBlock below.
        if (blockEntity is HasOutputSignal) {
            oldOutputSignal = blockEntity.outputSignal

            blockEntity.outputSignal = outputSignal
        }

        // In compare mode the POWERED check and the front update run even when the strength is
        // unchanged.
        if (oldOutputSignal != outputSignal || state.getValue(MODE) == ComparatorMode.COMPARE) {
            val shouldTurnOn = this.shouldTurnOn(level, pos, state)
            val powered = state.getValue(POWERED)
            if (powered && !shouldTurnOn) {
                level.setBlock(pos, state.setValue(POWERED, false), UPDATE_CLIENTS)
            } else if (!powered && shouldTurnOn) {
                level.setBlock(pos, state.setValue(POWERED, true), UPDATE_CLIENTS)
            }

            this.updateNeighborsInFront(level, pos, state)
        }
    }

    /**
     * Runs the refresh scheduled by checkTickOnNeighbor.
     */
    override fun tick(state: BlockState, level: ServerLevel, pos: BlockPos, random: RandomSource) {
        this.refreshOutputState(level, pos, state)
    }

    /**
     * After the base handling, the event goes to the block entity, whose answer is returned; with
     * no block entity the result is false.
     */
    override fun triggerEvent(state: BlockState, level: Level, pos: BlockPos, id: Int, param: Int): Boolean {
        super.triggerEvent(state, level, pos, id, param)
        val blockEntity = level.getBlockEntity(pos)
        return if (blockEntity != null) (blockEntity.triggerEvent(id, param)) else false
    }

    override fun newBlockEntity(pos: BlockPos, state: BlockState): BlockEntity {
        return ExtendedComparatorBlockEntity(pos, state)
    }

    /**
     * This block is itself an AbstractGateBlock, so the check is true for its own states and it
     * opts in to onNeighborChange notifications.
     */
    override fun getWeakChanges(state: BlockState, world: LevelReader, pos: BlockPos): Boolean {
        return (state.block is AbstractGateBlock)
    }

    /**
     * Only on a server-side Level, the change is routed into the block's normal neighbour-changed
     * handling, with the neighbour's block as the source.
     */
    override fun onNeighborChange(state: BlockState, world: LevelReader, pos: BlockPos, neighbor: BlockPos)
    {
        if (world is Level && !world.isClientSide())
        {
            state.handleNeighborChanged(world, pos, world.getBlockState(neighbor).block, neighbor, false)
        }
    }
}
