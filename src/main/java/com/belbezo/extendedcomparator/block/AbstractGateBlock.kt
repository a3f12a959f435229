/*
 * Provides shared behavior for directional redstone gate blocks that read one input cell and power
 * one output side, with subclasses supplying the delay and optionally the lock, input rule,
 * turn-on rule and output strength. Neighbor changes go to checkTickOnNeighbor, which schedules a
 * tick when the powered value disagrees with shouldTurnOn, and tick then flips it. getSignal
 * reports getOutputSignal only for the FACING direction, while onPlace and onRemove push updates
 * to the cell in front. Placement sets FACING from the player's look direction and schedules an
 * early tick if input is already present.
 */
package com.belbezo.extendedcomparator.block

import net.minecraft.core.BlockPos
import net.minecraft.core.Direction
import net.minecraft.server.level.ServerLevel
import net.minecraft.util.RandomSource
import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.context.BlockPlaceContext
import net.minecraft.world.level.BlockGetter
import net.minecraft.world.level.Level
import net.minecraft.world.level.LevelReader
import net.minecraft.world.level.SignalGetter
import net.minecraft.world.level.block.Block
import net.minecraft.world.level.block.Blocks
import net.minecraft.world.level.block.DiodeBlock
import net.minecraft.world.level.block.RedStoneWireBlock
import net.minecraft.world.level.block.state.BlockBehaviour
import net.minecraft.world.level.block.state.BlockState
import net.minecraft.world.level.block.state.properties.BooleanProperty
import net.minecraft.world.level.block.state.properties.EnumProperty
import net.minecraft.world.ticks.TickPriority
import net.neoforged.neoforge.event.EventHooks
import java.util.EnumSet

abstract class AbstractGateBlock(
    properties: BlockBehaviour.Properties

) : Block(properties) {

    /**
     * Runs when a scheduled tick fires and does nothing while locked. A powered gate whose input
     * is gone switches off. An unpowered gate switches on even if its input has already dropped. A
     * powered gate with input still present is left unchanged.
     */
    override fun tick(
        state: BlockState,
        level: ServerLevel,
        pos: BlockPos,
        random: RandomSource
    ) {
        if (!this.isLocked(level, pos, state)) {
            val powered = state.getValue(
                DiodeBlock.POWERED
            )
            val shouldTurnOn: Boolean = this.shouldTurnOn(level, pos, state)
            if (powered && !shouldTurnOn) {
                level.setBlock(
                    pos,
                    state.setValue(
                        DiodeBlock.POWERED,
                        false
                    ),
                    UPDATE_CLIENTS
                )
            } else if (!powered) {
                level.setBlock(
                    pos,
                    state.setValue(
                        DiodeBlock.POWERED,
                        true
                    ),
                    UPDATE_CLIENTS
                )
                // The input vanished before this tick, so the turn-off is queued one delay later
                // at VERY_HIGH priority, and a short pulse still yields one full-delay output.
                if (!shouldTurnOn) {
                    level.scheduleTick(
                        pos,
                        this,
                        this.getDelay(state),
                        TickPriority.VERY_HIGH
                    )
                }
            }
        }
    }

    override fun getSignal(
        state: BlockState,
        level: BlockGetter,
        pos: BlockPos,
        direction: Direction
    ): Int {
        // Only when POWERED is set and the queried direction equals FACING does this return
        // getOutputSignal; every other direction, and any unpowered state, yields 0.
        return if (state.getValue(
                POWERED
            ) && state.getValue(
                FACING
            ) == direction
        ) this.getOutputSignal(level, pos, state) else 0
    }

    override fun neighborChanged(
        state: BlockState,
        level: Level,
        pos: BlockPos,
        neighborBlock: Block,
        neighborPos: BlockPos,
        movedByPiston: Boolean
    ) {
        // Any neighbor change, input or side, only re-evaluates; the state itself changes only in
        // tick.
        this.checkTickOnNeighbor(level, pos, state)
    }

    /**
     * Game ticks between an input change and the matching output change; tick also uses it for the
     * extra turn-off.
     */
    protected abstract fun getDelay(
        state: BlockState
    ): Int

    /**
     * A tick is scheduled only when POWERED disagrees with shouldTurnOn and none is already due
     * this game tick, so repeated updates within one tick don't queue duplicates. Turning off uses
     * VERY_HIGH and turning on uses HIGH, so a turn-off due in the same game tick runs first.
     */
    protected open fun checkTickOnNeighbor(
        level: Level,
        pos: BlockPos,
        state: BlockState
    ) {
        if (!this.isLocked(
                level,
                pos,
                state
            )
        ) {
            val powered = state.getValue(
                POWERED
            )
            val shouldTurnOn: Boolean = this.shouldTurnOn(level, pos, state)
            if (powered != shouldTurnOn && !level.blockTicks.willTickThisTick(
                    pos,
                    this
                )
            ) {
                var tickPriority = TickPriority.HIGH
                if (powered) {
                    tickPriority = TickPriority.VERY_HIGH
                }
                level.scheduleTick(
                    pos,
                    this,
                    this.getDelay(state),
                    tickPriority
                )
            }
        }
    }

    /**
     * When true, tick and checkTickOnNeighbor skip all work and freeze the current output; the
     * base gate is never locked.
     */
    open fun isLocked(
        level: LevelReader,
        pos: BlockPos,
        state: BlockState
    ): Boolean {
        return false
    }

    protected open fun shouldTurnOn(
        level: Level,
        pos: BlockPos,
        state: BlockState
    ): Boolean {
        // Default rule: on whenever the input strength is above 0.
        return this.getInputSignal(level, pos, state) > 0
    }

    protected open fun getInputSignal(
        level: Level,
        pos: BlockPos,
        state: BlockState
    ): Int {
        // Reads the cell at pos.relative(FACING). A full 15 returns at once; otherwise the result
        // is raised to a redstone wire's POWER if wire lies there. Example: FACING NORTH, the
        // north cell is wire of power 7 reporting 0 through getSignal, so the result is 7.
        val direction: Direction = state.getValue(FACING)
        val inputPos: BlockPos = pos.relative(direction)
        val signal: Int = level.getSignal(inputPos, direction)
        if (signal >= 15) {
            return signal
        } else {
            val inputState: BlockState = level.getBlockState(inputPos)
            return Math.max(
                signal,
                (if (inputState.`is`(Blocks.REDSTONE_WIRE))
                    inputState.getValue(
                        RedStoneWireBlock.POWER
                    )
                else
                    0)
            )
        }
    }

    protected open fun getAlternateSignal(
        level: SignalGetter,
        pos: BlockPos,
        state: BlockState
    ): Int {
        // Takes the strongest control input from the four directions perpendicular to FACING,
        // passing getSideInputFromGatesOnly as the gates-only flag. getSides always yields four
        // entries, so max never sees an empty list. Example: FACING NORTH checks EAST, WEST, UP
        // and DOWN.
        val direction: Direction = state.getValue(FACING)
        val gatesOnly: Boolean = this.getSideInputFromGatesOnly()
        return getSides(direction).map {
            level.getControlInputSignal(
                pos.relative(
                    it
                ),
                it,
                gatesOnly
            )
        }.max()
    }

    /**
     * Reported as a signal source in every state.
     */
    override fun isSignalSource(state: BlockState): Boolean {
        return true
    }

    override fun getStateForPlacement(
        context: BlockPlaceContext
    ): BlockState {
        // FACING is the opposite of the player's look direction, vertical included. Looking north
        // gives FACING SOUTH, so input is read from the cell south of the gate, on the player's
        // side.
        return this.defaultBlockState().setValue(
            FACING,
            context.getNearestLookingDirection().getOpposite()
        )
    }

    override fun setPlacedBy(
        level: Level,
        pos: BlockPos,
        state: BlockState,
        placer: LivingEntity?,
        stack: ItemStack
    ) {
        // POWERED is not set here; if input is already present, a tick one game tick later lets
        // tick switch the gate on.
        if (this.shouldTurnOn(
                level,
                pos,
                state
            )
        ) {
            level.scheduleTick(
                pos,
                this,
                1
            )
        }
    }

    override fun onPlace(
        state: BlockState,
        level: Level,
        pos: BlockPos,
        oldState: BlockState,
        movedByPiston: Boolean
    ) {
        // Notifies the cell in front once the gate is placed, so it re-reads this gate's signal.
        this.updateNeighborsInFront(level, pos, state)
    }

    override fun onRemove(
        state: BlockState,
        level: Level,
        pos: BlockPos,
        newState: BlockState,
        movedByPiston: Boolean
    ) {
        // Skipped for piston moves and when the new state is the same block, as in a state change
        // of this gate; otherwise the output side is updated so it drops this gate's signal.
        if (!movedByPiston && !state.`is`(
                newState.getBlock()
            )
        ) {
            super.onRemove(
                state,
                level,
                pos,
                newState,
                movedByPiston
            )
            this.updateNeighborsInFront(
                level,
                pos,
                state
            )
        }
    }

    protected open fun updateNeighborsInFront(
        level: Level,
        pos: BlockPos,
        state: BlockState
    ) {
        // The front cell is opposite FACING. NeoForge's neighbor-notify event can cancel the whole
        // update; otherwise the front block gets neighborChanged, then its own neighbors are
        // updated except the one back toward this gate. Example: FACING SOUTH gives a front cell
        // to the north, whose neighbors other than its south side are updated.
        val direction = state.getValue(
            FACING
        )
        val frontPos = pos.relative(
            direction.getOpposite()
        )
        if (EventHooks.onNeighborNotify(
                level,
                pos,
                level.getBlockState(pos),
                EnumSet.of(direction.getOpposite()),
                false
            ).isCanceled()
        ) return
        level.neighborChanged(
            frontPos,
            this,
            pos
        )
        level.updateNeighborsAtExceptFromFacing(
            frontPos,
            this,
            direction
        )
    }

    override fun shouldCheckWeakPower(
        state: BlockState,
        level: SignalGetter,
        pos: BlockPos,
        side: Direction
    ): Boolean {
        // Returning false keeps signal lookups at this position on the gate's own getSignal rather
        // than on power conducted into it from neighbors.
        return false
    }

    /**
     * Subclasses return true so getAlternateSignal counts only gate-type side inputs.
     */
    protected open fun getSideInputFromGatesOnly(): Boolean {
        return false
    }

    protected open fun getOutputSignal(
        level: BlockGetter,
        pos: BlockPos,
        state: BlockState
    ): Int {
        // Strength emitted on the output side while powered; 15 unless overridden.
        return 15
    }

    fun isTargetNotAligned(
        world: BlockGetter,
        pos: BlockPos,
        state: BlockState
    ): Boolean {
        // Examines the block in front, opposite FACING. For a vanilla diode it compares that
        // block's DiodeBlock.FACING with this gate's output direction, and for another
        // AbstractGateBlock its FACING; any other block gives false. Example: FACING SOUTH gives
        // output NORTH, so a repeater there facing EAST returns true.
        val direction = state.getValue(
            FACING
        ).getOpposite()
        val targetState = world.getBlockState(
            pos.relative(direction)
        )
        return if (isRedstoneGate(
                targetState
            ))
            targetState.getValue(
                DiodeBlock.FACING
            ) != direction
        else if (isSolidRedstoneGate(
                targetState
            ))
            targetState.getValue(
                FACING
            ) != direction
        else
            false
    }

    companion object {
        val POWERED: BooleanProperty = BooleanProperty.create("powered")
        val FACING: EnumProperty<Direction> =
            EnumProperty.create("facing", Direction::class.java)

        // All directions perpendicular to the axis of the given one
        fun getSides(
            direction: Direction
        ): List<Direction> {
            // Example: UP yields NORTH, SOUTH, WEST and EAST.
            return Direction.entries.filter { it.axis != direction.axis }
        }

        fun isRedstoneGate(
            state: BlockState
        ): Boolean {
            return DiodeBlock.isDiode(
                state
            )
        }

        fun isSolidRedstoneGate(
            state: BlockState
        ): Boolean {
            // True for every AbstractGateBlock subclass, whereas isRedstoneGate matches the
            // vanilla diodes.
            return state.block is AbstractGateBlock
        }
    }
}
